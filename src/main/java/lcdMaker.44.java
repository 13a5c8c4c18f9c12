import processing.core.PApplet;
import processing.data.XML;

public class lcdMaker extends PApplet
{
	//エラーメッセージ
	private String msg = "";

	//=============================================================================================
	//|	xml
	//|		XML文章の解釈を行う
	//-------------------------------------------------------------------------------
	class xml
	{
		XML xml;
		//=======================================================================
		//|	train
		//|		<train>要素の各属性を読み込み、parameterへ設定する
		//|		正常時は0、不正な値があればmsgを設定して-1を返す
		//-------------------------------------------------------
		public int train(Parameter parameter)
		{
			int int_data = 0;
			String string_data = "";
			// These count the destinations read from for and foreng. The two counts must end up
			// equal.
			int dest = 0;
			int engdest = 0;
			String[] split;
			// Any exception not caught by an inner block lands in the catch below, which sets msg.
			// The for and foreng reads have no try of their own, so a missing <head> or <train>
			// element throws from the getChild chain here.
			try
			{
				//patchが1のときはscreen属性からfs値を設定、それ以外は0
				if (parameter.getPatch() == 1)
				{
					// The fs value is read only when patch is 1. A missing or non-numeric screen
					// attribute quietly falls back to 0, but a numeric value outside 0..1 is an
					// error.
					try
					{
						//データを取得し、格納
						string_data = xml.getChild("head").getChild("train").getString("screen");
						println(datalog("head:screen", "load", "screen = " + string_data));
						//文字列→数値へ変換
						int_data = Integer.parseInt(string_data);
						//値が0か1以外の場合
						if ((int_data < 0) || (int_data > 1))
						{
							msg = "<train>要素のfs属性の値が不正です。\n0か1以外の値が設定されています。";
							return -1;
						}
						//fs値の設定
						parameter.setFs(int_data);
					}
					catch (Exception e)
					{
						parameter.setFs(0);		//初期化
					}
				}
				else
				{
					parameter.setFs(0);			//初期化
				}
				//データを文字列で取得
				string_data = xml.getChild("head").getChild("train").getString("for");
				println(datalog("head:train", "load", "for = " + string_data));
				//データに半角文字が混じっていないかの判定
				if ("".equals(string_data) || (string_data == null))
				{
					msg = "<train>要素のfor属性の値が不正です。\nfor属性が設定されていない、または値が空です。\n行き先となる文字列を設定してください。";
					return -1;
				}
				else if (emJugment(string_data) == false)
				{

					msg = "<train>要素のfor属性に半角文字が含まれています。\n全角文字で設定してください。";
					return -1;
				}
		        //各データのnameを設定する
		        split = split(string_data, "、");
		        //nameのsetへ送る
		        for (int i = 0; i < split.length; i++)
		        {
		            parameter.setDestination(split[i]);
		            dest++;
		        }
				//データを文字列で取得
				string_data = xml.getChild("head").getChild("train").getString("foreng");
				println(datalog("head:train", "load", "foreng = " + string_data));
				//データが全角文字になっていないかの判定
				if ("".equals(string_data) || (string_data == null))
				{
					msg = "<train>要素のforeng属性の値が不正です。\nforeng属性が設定されていない、または値が空です。\n行き先となる文字列を設定してください。";
					return -1;
				}
				else if (enJugment(string_data) == false)
				{
					msg = "<train>要素のforeng属性に全角文字が含まれています。\n半角文字で設定してください。";
					return -1;
				}
		        //各データのnameを設定する
		        split = split(string_data, ",");
		        //nameのsetへ送る
                for (int i = 0; i < split.length; i++)
                {
                    parameter.setDestinationEng(split[i]);
                    engdest++;
                }
                //行き先数が一致しているかの判定
                if (engdest != dest)
                {
					msg = "<train>要素のfor属性とforeng属性に設定される行き先数が異なります。\n行き先数を一致させてください。";
					return -1;
                }
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("size");
					println(datalog("head:train", "load", "size = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//size値の設定幅が間違っている場合
					if (int_data < 1024)
					{
						msg = "<train>要素のsize属性の値が不正です。\n1024未満のサイズが設定されています。";
						return -1;
					}
					//sizeの設定値が表示可能なサイズよりも大きい場合
					if (int_data > displayWidth)
					{
						parameter.setSize(displayWidth);		//表示可能サイズに合わせる
					}
					else
					{
						parameter.setSize(int_data);			//画像サイズの設定
					}
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のsize属性の値が不正です。\nsize属性が設定されていない、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("influence");
					println(datalog("head:train", "load", "influence = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//influence値の設定幅が間違っている場合
					if (int_data < 0 || int_data > 1)
					{
						msg = "<train>要素のinfluence属性の値が不正です。\n0か1以外の値が設定されています。";
						return -1;
					}
					//influence値の設定
					parameter.setInfluence(int_data);
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のinfluence属性の値が不正です。\ninfluence属性が設定されていない、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("organization");
					println(datalog("head:train", "load", "organization = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//organization値の設定幅が間違っている場合(1未満か16超)
					if (int_data < 1 || int_data > 16)
					{
						msg = "<train>要素のorganization属性の値が不正です。\n0以下または17以上の値が設定されています。";
						return -1;
					}
					else
					{
						//organization値の設定
						parameter.setOrganization(int_data);
					}
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のorganization属性の値が不正です。\norganization属性が設定されていない、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				// This must stay after the organization block, because no is checked against
				// getOrganization(). It must lie in 1..16 and must not exceed the organization
				// count, so no=5 with organization=4 is rejected.
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("no");
					println(datalog("head:train", "load", "no = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//no値の設定幅が間違っている場合(1未満か16超)
					if (int_data < 1 || int_data > 16)
					{
						msg = "<train>要素のno属性の値が不正です。\n0以下または17以上の値が設定されています。";
						return -1;
					}
					//編成数よりも多い場合
					else if (int_data > parameter.getOrganization())
					{
						msg = "<train>要素のno属性の値が不正です。\n編成数（" + parameter.getOrganization() + "）を越える値が設定されています。";
						return -1;
					}
					//no値の設定
					parameter.setNo(int_data);
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のno属性の値が不正です。\nno属性が設定されていな、または値が数値以外です。\n号車となる数値を設定してください。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("ascending");
					println(datalog("head:train", "load", "ascending = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//ascending値の設定幅が間違っている場合
					if (int_data < 0 || int_data > 1)
					{
						msg = "<train>要素のascending属性の値が不正です。\n0と1以外の値が設定されています。";
						return -1;
					}
					//ascending値の設定
					parameter.setAscending(int_data);
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のascending属性の値が不正です。\nascending属性が設定されていな、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				try
				{
					//データを文字列で取得
					string_data = xml.getChild("head").getChild("train").getString("date");
					println(datalog("head:train", "load", "date = " + string_data));
					//年月の取得(yyyymm)
					if (string_data.length() == 6)		//日付データが6桁の場合
					{
						String year = string_data.substring(0, 4);			//yyyy切り出し
						String month = string_data.substring(4, 6);		//mm切り出し
						//yyyyをint型に変更
						parameter.setYear(Integer.parseInt(year));
						//mmをint型に変更
						int_data = Integer.parseInt(month);
						//月が間違っている場合
						if (int_data < 1 || int_data > 12)
						{
							msg = "<train>要素のdate属性の値が不正です。\n月は1～12の範囲で設定してください。";
							return -1;
						}
						parameter.setMonth(int_data);
					}
					else
					{
						msg = "<train>要素のdate属性の値が不正です。\n年と月は6桁で設定してください。";

						//メソッドを抜け、エラーの通知
						return -1;
					}
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のdate属性の値が不正です。\ndate属性が設定されていな、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
				// Unlike the other numeric attributes, a missing or non-numeric framerate silently
				// becomes 60. A numeric value outside 30..60 is still an error.
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("framerate");
					println(datalog("head:train", "load", "framerate = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//framerate値の設定幅が間違っている場合
					if (int_data < 30 || int_data > 60)
					{
						msg = "<train>要素のframerate属性の値が不正です。\nフレームレートは30～60の範囲で設定してください。";
						return -1;
					}
					//framerate値の設定
					parameter.setFramerate(int_data);
				}
				catch (Exception e)
				{
					//エラーを出力せずに初期値の60を設定する
					parameter.setFramerate(60);
				}
				try
				{
					//データを取得し、格納
					string_data = xml.getChild("head").getChild("train").getString("timeflag");
					println(datalog("head:train", "load", "timeflag = " + string_data));
					//文字列→数値へ変換
					int_data = Integer.parseInt(string_data);
					//timeflag値の設定幅が間違っている場合
					if (int_data < 0 || int_data > 1)
					{
						msg = "<train>要素のtimeflag属性の値が不正です。\ntimeflagは0か1を設定してください。";
						return -1;
					}
					//timeflag値の設定
					parameter.setTimeflag(int_data);
				}
				catch (Exception e)
				{
					//エラーメッセージ表示(catch文)
					msg = "<train>要素のtimeflag属性の値が不正です。\ntimeflag属性が設定されていな、または値が数値以外です。";

					//メソッドを抜け、エラーの通知
					return -1;
				}
			}
			catch (Exception e0)
			{
				msg = "<head>要素の設定が不正です。\n<head>要素内には<train>要素を設定してください。";
			}
			//ここまで来れば0を返す
			return 0;
		}

	    //------------------------------------------------------------------------------------
	    //|     すべて全角文字ならtrue、半角文字を見つけたらfalseを返す
	    //-------------------------------
	    public boolean emJugment(String str)
	    {
	    	//文字数だけループ
	        for (int i = 0; i < str.length(); i++)
	        {
	            // Every char up to '~' counts as half-width, which includes ASCII control
	            // characters and the space. So do the yen sign, the overline and the half-width
	            // katakana range FF61..FF9F. An empty string returns true.
	            char c = str.charAt(i);
	            //~以下・¥(円マーク)・‾(オーバーライン)・半角カナ(｡～ﾟ)は半角扱い判定
	            if ((c <= '~') || (c == '\u00A5') || (c == '\u203E') || (c >= '\uFF61') && (c <= '\uFF9F'))
	            {
	                return false;              //半角文字が見つかった時点でfalseを返す
	            }
	        }
	        return true;
	    }

	    //------------------------------------------------------------------------------------
	    //|     すべて半角文字ならtrue、全角文字を見つけたらfalseを返す
	    //-------------------------------
	    public boolean enJugment(String str)
	    {
	        boolean flag = true;
	        //文字数だけループ
	        for (int i = 0; i < str.length(); i++)
	        {
	            // This is the exact inverse of the emJugment test, so a char is full-width here
	            // only if it is none of the half-width cases. An empty string returns true.
	            char c = str.charAt(i);
	            //~以下・¥(円マーク)・‾(オーバーライン)・半角カナ(｡～ﾟ)以外は全角扱い判定
	            if ((c > '~') && (c != '\u00A5') && (c != '\u203E') && ((c < '\uFF61') || (c > '\uFF9F')))
	            {
	                flag = false;            //全角文字が見つかったらfalseを返す
	                break;
	            }
	            else
	            {
	            	 flag = true;
	            }
	        }
	        return flag;
	    }

		//■■datalog用
		public String datalog(String class_name, String action, String message)
		{
			// Names shorter than 24 characters are padded with trailing spaces to keep the log
			// columns aligned. Longer names are left as they are, not cut.
			while (class_name.length() < 24)			//クラス名称24文字以内
			{
				class_name += " ";						//足りない文字数分、末尾に半角スペースを追加
			}

			// The action is padded to 6 characters in the same way and is never truncated.
			while (action.length() < 6)					//アクション名称6文字以内
			{
				action += " ";							//足りない文字数分、末尾に半角スペースを追加
			}
			//	datalog用出力文字列のreturn
			return "[" + year() + "/" + month() + "/" + day() + " " + nf(hour(), 2) + ":" + nf(minute(), 2) + ":" + nf(second(), 2) + "] [" + class_name + "] [" + action + "] " + message;
		}
	}
	//xml class finish

	//=============================================================================================
	//|	main
	//|		スケッチを起動する
	//-------------------------------------------------------------------------------
	public static void main(String[] passedArgs)
	{
		// The first argument is the sketch class name that PApplet.main starts. Any command-line
		// arguments are appended after it.
		String[] appletArgs = new String[] { "lcdMaker" };
		if (passedArgs != null)
		{
			PApplet.main(concat(appletArgs, passedArgs));
		}
		else
		{
			PApplet.main(appletArgs);
		}
	}
}

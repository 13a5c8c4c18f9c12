import fullscreen.FullScreen;
import java.util.ArrayList;
import java.util.regex.Pattern;

import processing.core.PApplet;

/**
 * Draws the in-car LCD screens from data held in xmlData, using the fonts in fontData.
 */
public class lcdMaker extends PApplet {
	/*===============================================フィールド==========================================*/
	FullScreen fs;
	/**XMLファイルから読み込むデータを格納する変数*/
	Parameter xmlData = new Parameter();
	/**フォントを格納する変数*/
	font fontData = new font();

	/**
	 * This outer stNum is the int used as the base index in carBox. It is separate from the list
	 * of the same name inside Parameter.
	 */
	int stNum = 0;//駅数
	/*===============================================初期化メソッド群====================================*/
	class Parameter {
		/**左から見た通過駅の数を取得*/
		private int passNum = 0;
		/**電車の一駅あたりの動作回数*/
		private int motionNum = 0;
		/*=========================================XMLより取得=====================================*/
		/**pathを格納*/
		private String path = null;
		/**パッチ番号を設定*/
		private int patch = 0000;
		/**フレームレートを設定*/
		private int fs = 0000;
		/**サイズの縮小率を設定*/
		private float rate = 0.000f;
		/**液晶の大きさ 0:大きい(960)と 1:小さい(640)の指定*/
		private int size = 0;
		/**経験値の縦方向の移動を設定*/
		private int influence = 0;
		/**目的地を格納(目的地表示)*/
		private ArrayList<String> destination = new ArrayList<String>();
		/**目的地(英語)を格納(目的地表示)*/
		private ArrayList<String> destinationEng = new ArrayList<String>();
		/**最初の駅号車数倍数を格納*/
		private int no = 0;
		/**駅号車制御用鈴配列*/
		private int organization = 0;
		/**最初の駅*/
		private int ascending = 0;
		/**今年*/
		private int year = 0;
		/**今月*/
		private int month = 0;
		/**フレームレート*/
		private int framerate;
		/**車内清掃画面に入る時間*/
		private int timeflag = 0;
		/**左車内のR*/
		private ArrayList<Integer> l_r = new ArrayList<Integer>();
		/**左車内のG*/
		private ArrayList<Integer> l_g = new ArrayList<Integer>();
		/**左車内のB*/
		private ArrayList<Integer> l_b = new ArrayList<Integer>();
		/**左車内のR2*/
		private ArrayList<Integer> l_r2 = new ArrayList<Integer>();
		/**左車内のG2*/
		private ArrayList<Integer> l_g2 = new ArrayList<Integer>();
		/**左車内のB2*/
		private ArrayList<Integer> l_b2 = new ArrayList<Integer>();
		/**ラインのロゴを格納*/
		private ArrayList<String> logo = new ArrayList<String>();
		/**路線マーク*/
		private ArrayList<Integer> line_marc = new ArrayList<Integer>();
		/**ネガのフラグ*/
		private int negTmp = 0;
		/**ネガのフラグを格納*/
		private ArrayList<Integer> neg = new ArrayList<Integer>();
		/**各駅の字幕を格納*/
		private ArrayList<String> through = new ArrayList<String>();
		/**各駅不足タイプ文字を格納*/
		private ArrayList<String> type = new ArrayList<String>();
		/**各駅不足タイプ文字(ローマ字)を格納*/
		private ArrayList<String> typeRoma = new ArrayList<String>();
		/**不足文字タイプ画像を格納*/
		private ArrayList<Integer> typeImg = new ArrayList<Integer>();
		/**左字幕のR*/
		private ArrayList<Integer> t_r = new ArrayList<Integer>();
		/**左字幕のG*/
		private ArrayList<Integer> t_g = new ArrayList<Integer>();
		/**左字幕のB*/
		private ArrayList<Integer> t_b = new ArrayList<Integer>();
		/**左字幕ボタンのR*/
		private ArrayList<Integer> b_r = new ArrayList<Integer>();
		/**左字幕ボタンのG*/
		private ArrayList<Integer> b_g = new ArrayList<Integer>();
		/**左字幕ボタンのB*/
		private ArrayList<Integer> b_b = new ArrayList<Integer>();
		/**左字幕ボタン追加フラグ*/
		private ArrayList<Integer> b_flag = new ArrayList<Integer>();
		/**n駅前、n駅後の字幕を格納*/
		private ArrayList<String> throughMini = new ArrayList<String>();
		/**n駅前、n駅後の不足文字タイプ画像を格納*/
		private ArrayList<String> typeMini = new ArrayList<String>();
		/**n駅前、n駅後の字幕(ローマ字)を格納*/
		private ArrayList<String> throughMiniRoma = new ArrayList<String>();
		/**n駅前、n駅後の不足文字タイプ画像(ローマ字)を格納*/
		private ArrayList<String> typeMiniRoma = new ArrayList<String>();
		/**描画用フラグを格納*/
		private ArrayList<Integer> flag = new ArrayList<Integer>();
		/**駅時刻を格納*/
		private ArrayList<Integer> stTime = new ArrayList<Integer>();
		/**何行目かを格納*/
		private ArrayList<Integer> num = new ArrayList<Integer>();
		/**駅ロゴ画像を格納*/
		private ArrayList<String> stLogo = new ArrayList<String>();
		/**通過かどうかを格納*/
		private ArrayList<Integer> pass = new ArrayList<Integer>();
		/**何駅目かを格納*/
		private ArrayList<Integer> stNum = new ArrayList<Integer>();
		/**駅名を格納*/
		private ArrayList<String> stName = new ArrayList<String>();
		/**駅名を格納(カナ)*/
		private ArrayList<String> stNameKana = new ArrayList<String>();
		/**駅名を格納(英語)*/
		private ArrayList<String> stNameRoma = new ArrayList<String>();
		/**一つ目の乗り換え路線画像を格納*/
		private ArrayList<Integer> trans1 = new ArrayList<Integer>();
		/**二つ目の乗り換え路線画像を格納*/
		private ArrayList<Integer> trans2 = new ArrayList<Integer>();
		/**三つ目の乗り換え路線画像を格納*/
		private ArrayList<Integer> trans3 = new ArrayList<Integer>();
		/**四つ目の乗り換え路線画像を格納*/
		private ArrayList<Integer> trans4 = new ArrayList<Integer>();
		/**五つ目の乗り換え路線画像を格納*/
		private ArrayList<Integer> trans5 = new ArrayList<Integer>();
		/**ホーム番号を格納*/
		private ArrayList<Integer> platform = new ArrayList<Integer>();
		/**停車駅画像を格納*/
		private ArrayList<Integer> stop = new ArrayList<Integer>();
		/**階段画像を格納*/
		private ArrayList<String> stairs = new ArrayList<String>();
		/**出口を格納*/
		private ArrayList<String> exit = new ArrayList<String>();
		/**出口の長さを格納*/
		private ArrayList<Integer> homelength = new ArrayList<Integer>();
		/**接近駅ホーム画面でのm駅目の乗り換え路線画像を格納*/
		private ArrayList<Integer> m_trans = new ArrayList<Integer>();
		/**接近駅ホーム画面での駅号車数倍数をm駅目の停車駅の号車数に依存*/
		private ArrayList<Integer> m_organization = new ArrayList<Integer>();
		/**接近駅ホーム画面でのm駅目が停車駅かどうか*/
		private ArrayList<Integer> m_stop = new ArrayList<Integer>();
		/**turn用マークを格納*/
		private ArrayList<Integer> marc = new ArrayList<Integer>();
		/**回送列車のロゴを格納*/
		private ArrayList<String> trLogo = new ArrayList<String>();
		/**次便の回送列車の目的地を格納*/
		private ArrayList<String> trName = new ArrayList<String>();
		/**回送列車の目的地のフラグ*/
		private ArrayList<Integer> trNameFlag = new ArrayList<Integer>();
		/**回送列車の目的地を格納(英語)*/
		private ArrayList<String> trNameRoma = new ArrayList<String>();
		/**回送列車の目的地(英語)のフラグ*/
		private ArrayList<Integer> trNameRomaFlag = new ArrayList<Integer>();
		/**回送列車より先の始発駅を格納*/
		private ArrayList<String> trStName = new ArrayList<String>();
		/**回送列車より先の始発駅を格納(英語)*/
		private ArrayList<String> trStNameRoma = new ArrayList<String>();
		/**回送列車より先の始発駅の駅番号を格納*/
		private ArrayList<Integer> trStNameNum = new ArrayList<Integer>();
		/**回送画面のmaincolorR*/
		private ArrayList<Integer> tr_r = new ArrayList<Integer>();
		/**回送画面のmaincolorG*/
		private ArrayList<Integer> tr_g = new ArrayList<Integer>();
		/**回送画面のmaincolorB*/
		private ArrayList<Integer> tr_b = new ArrayList<Integer>();

		public int getPassNum() {
			return passNum;
		}

		public void setPassNum(int num) {
			passNum = num;
		}

		public int getMotionNum() {
			return motionNum;
		}

		public void setMotionNum(int num) {
			motionNum = num;
		}

		/**pathを格納*/
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		/**パッチ番号を取得*/
		public int getPatch() {
			return patch;
		}
		public void setPatch(int x) {
			this.patch = x;
		}
		/**フレームレートを取得*/
		public int getFs() {
			return fs;
		}
		public void setFs(int x) {
			this.fs = x;
		}
		/**縮小率を取得*/
		public float getRate() {
			return rate;
		}
		public void setRate(float x) {
			this.rate = x;
		}
		/**液晶の大きさを取得*/
		public int getSize() {
			return size;
		}
		public void setSize(int x) {
			this.size = x;
		}
		/**経験値の縦方向の移動を取得*/
		public int getInfluence() {
			return influence;
		}
		public void setInfluence(int x) {
			this.influence = x;
		}
		/**目的地を取得*/
		public String getDestination(int i) {
			return destination.get(i);
		}
		public void setDestination(String x) {
			// Every destination is stored with a full-width space and "ゆき" already appended.
			// Callers must pass the bare name, or the suffix will appear twice.
			destination.add(x + "\u3000ゆき");
		}
		public int getDestinationSize() {

			return destination.size();
		}
		/**目的地(英語)を取得*/
		public String getDestinationEng(int i) {
			return destinationEng.get(i);
		}
		public void setDestinationEng(String x) {
			// Unlike setDestination, the English destination is stored as given, with no suffix.
			destinationEng.add(x );
		}
		/**最初の駅号車数倍数を取得*/
		public int getNo() {
			return no;
		}
		public void setNo(int x) {
			this.no = x;
		}
		/**駅号車制御用鈴を取得*/
		public int getOrganization() {
			return organization;
		}
		public void setOrganization(int x) {
			this.organization = x;
		}
		/**上行ならば0、下行ならば1*/
		public int getAscending() {
			return ascending;
		}
		public void setAscending(int x) {
			this.ascending = x;
		}
		/**現年度を取得*/
		public int getYear() {
			return year;
		}
		public void setYear(int x) {
			this.year = x;
		}
		/**現在の月を取得*/
		public int getMonth() {
			return month;
		}
		public void setMonth(int x) {
			this.month = x;
		}
		/**フレームレートの変更を受け付ける*/
		public int getFramerate() {
			return framerate;
		}
		public void setFramerate(int x) {
			this.framerate = x;
		}
		public int getTimeflag() {
			return timeflag;
		}
		public void setTimeflag(int x) {
			this.timeflag = x;
		}
		/**各駅ごとの左車内の色を格納*/
		public Integer getL_r(int i) {
			return l_r.get(i);
		}
		/**
		 * These set methods append rather than replace, so each call adds one more station entry.
		 */
		public void setL_r(int x) {
			this.l_r.add(x);
		}
		public Integer getL_g(int i) {
			return l_g.get(i);
		}
		public void setL_g(int x) {
			this.l_g.add(x);
		}
		public Integer getL_b(int i) {
			return l_b.get(i);
		}
		public void setL_b(int x) {
			this.l_b.add(x);
		}
		public Integer getL_r2(int i) {
			return l_r2.get(i);
		}
		public void setL_r2(int x) {
			this.l_r2.add(x);
		}
		public Integer getL_g2(int i) {
			return l_g2.get(i);
		}
		public void setL_g2(int x) {
			this.l_g2.add(x);
		}
		public Integer getL_b2(int i) {
			return l_b2.get(i);
		}
		public void setL_b2(int x) {
			this.l_b2.add(x);
		}
		/**ラインのロゴを取得*/
		public String getLine_logo(int i) {
			return logo.get(i);
		}
		public void setLine_logo(String x) {
			this.logo.add(x);
		}
		/**路線マーク切り替え*/
		public Integer getLine_marc(int i) {
			return line_marc.get(i);
		}
		public void setLine_marc(Integer x) {
			this.line_marc.add(x);
		}
		/**ネガのフラグを受けとる*/
		public int getNegTmp() {
			return negTmp;
		}
		public void setNegTmp(int x) {
			this.negTmp = x;
		}
		/**ネガのフラグを格納*/
		public Integer getNeg(int i) {
			return neg.get(i);
		}
		public void setNeg(int x) {
			this.neg.add(x);
		}
		public String getThrough(int i) {
			return through.get(i);
		}
		public void setThrough(String x) {
			this.through.add(x);
		}
		/**文字タイプっぽい画像に移す*/
		public String getType(int i) {
			return type.get(i);
		}
		public void setType(String x) {
			this.type.add(x);
		}
		/**文字タイプっぽい画像に移す(ローマ字)*/
		public String getTypeRoma(int i) {
			return typeRoma.get(i);
		}
		public void setTypeRoma(String x) {
			this.typeRoma.add(x);
		}
		public Integer getTypeImg(int i) {
			return typeImg.get(i);
		}
		public void setTypeImg(int x) {
			this.typeImg.add(x);
		}
		public Integer getTypeImgSize() {
			return typeImg.size();
		}
		public Integer getT_r(int i) {
			return t_r.get(i);
		}
		public void setT_r(int x) {
			this.t_r.add(x);
		}
		public Integer getT_g(int i) {
			return t_g.get(i);
		}
		public void setT_g(int x) {
			this.t_g.add(x);
		}
		public Integer getT_b(int i) {
			return t_b.get(i);
		}
		public void setT_b(int x) {
			this.t_b.add(x);
		}
		public Integer getB_r(int i) {
			return b_r.get(i);
		}
		public void setB_r(int x) {
			this.b_r.add(x);
		}
		public Integer getB_g(int i) {
			return b_g.get(i);
		}
		public void setB_g(int x) {
			this.b_g.add(x);
		}
		public Integer getB_b(int i) {
			return b_b.get(i);
		}
		public void setB_b(int x) {
			this.b_b.add(x);
		}
		public Integer getB_flag(int i) {
			return b_flag.get(i);
		}
		public void setB_flag(int x) {
			this.b_flag.add(x);
		}
		public String getThroughMini(int i) {
			return throughMini.get(i);
		}
		public void setThroughMini(String x) {
			this.throughMini.add(x);
		}
		public String getTypeMini(int i) {
			return typeMini.get(i);
		}
		public void setTypeMini(String x) {
			this.typeMini.add(x);
		}
		public String getThroughMiniRoma(int i) {
			return throughMiniRoma.get(i);
		}
		public void setThroughMiniRoma(String x) {
			this.throughMiniRoma.add(x);
		}
		public String getTypeMiniRoma(int i) {
			return typeMiniRoma.get(i);
		}
		public void setTypeMiniRoma(String x) {
			this.typeMiniRoma.add(x);
		}
		public Integer getFlag(int i) {
			return flag.get(i);
		}
		public void addFlag(int x) {
			this.flag.add(x);
		}
		public Integer getNumber(int i) {
			return num.get(i);
		}
		public void addNumber(int x) {
			this.num.add(x);
		}
		public String getStLogo(int i) {
			return stLogo.get(i);
		}
		public void addStLogo(String x) {
			this.stLogo.add(x);
		}
		public Integer getPass(int i) {
			return pass.get(i);
		}

		public void addPass(int x) {
			this.pass.add(x);
		}
		public void setPass(int x,int i) {
			// Replaces an existing entry at index i, so i must already have been added with
			// addPass. The same holds for setStNum, setStName, setStNameKana and setStNameRoma.
			this.pass.set(i,x);
		}
		public Integer getStTime(int i) {
			return stTime.get(i);
		}
		public void addStTime(int x) {
			this.stTime.add(x);
		}
		public int getStTimeSize() {
			return stTime.size();
		}
		public Integer getStNum(int i) {
			return stNum.get(i);
		}
		public int getStNumSize() {
			return stNum.size();
		}
		public void addStNum(int x) {
			this.stNum.add(x);
		}
		public void setStNum(int x,int i) {
			this.stNum.set(i,x);
		}
		public String getStName(int i) {
			return stName.get(i);
		}
		public int getStNameSize() {
			return stName.size();
		}
		public void addStName(String x) {
			this.stName.add(x);
		}
		public void setStName(String x,int i) {
			this.stName.set(i,x);
		}
		public String getStNameKana(int i) {
			return stNameKana.get(i);
		}
		public int getStNameKanaSize() {
			return stNameKana.size();
		}
		public void addStNameKana(String x) {
			this.stNameKana.add(x);
		}
		public void setStNameKana(String x,int i) {
			this.stNameKana.set(i,x);
		}
		public String getStNameRoma(int i) {
			return stNameRoma.get(i);
		}
		public int getStNameRomaSize() {
			return stNameRoma.size();
		}
		public void addStNameRoma(String x) {
			this.stNameRoma.add(x);
		}
		public void setStNameRoma(String x,int i) {
			this.stNameRoma.set(i,x);
		}
		public Integer getTrans1(int i) {
			return trans1.get(i);
		}
		public void addTrans1(int x) {
			this.trans1.add(x);
		}
		public Integer getTrans2(int i) {
			return trans2.get(i);
		}
		public void addTrans2(int x) {
			this.trans2.add(x);
		}
		public Integer getTrans3(int i) {
			return trans3.get(i);
		}
		public void addTrans3(int x) {
			this.trans3.add(x);
		}
		public Integer getTrans4(int i) {
			return trans4.get(i);
		}
		public void addTrans4(int x) {
			this.trans4.add(x);
		}
		public Integer getTrans5(int i) {
			return trans5.get(i);
		}
		public void addTrans5(int x) {
			this.trans5.add(x);
		}
		public Integer getPlatform(int i) {
			return platform.get(i);
		}
		public void addPlatform(int x) {
			this.platform.add(x);
		}
		public Integer getStop(int i) {
			return stop.get(i);
		}
		public void addStop(int x) {
			this.stop.add(x);
		}
		public Integer getM_trans(int i) {
			return m_trans.get(i);
		}
		public void addM_trans(int x) {
			this.m_trans.add(x);
		}
		public Integer getM_organization(int i) {
			return m_organization.get(i);
		}
		public void addM_organization(int x) {
			this.m_organization.add(x);
		}
		public Integer getM_stop(int i) {
			return m_stop.get(i);
		}
		public void addM_stop(int x) {
			this.m_stop.add(x);
		}
		public String getStairs(int i) {
			return stairs.get(i);
		}
		public void addStairs(String x) {
			this.stairs.add(x);
		}
		public String getExit(int i) {
			return exit.get(i);
		}
		public void addExit(String x) {
			this.exit.add(x);
		}
		public Integer getHomelength(int i) {
			return homelength.get(i);
		}
		public void addHomelength(int x) {
			this.homelength.add(x);
		}
		public Integer getMarc(int i) {
			return marc.get(i);
		}
		public void addMarc(int x) {
			this.marc.add(x);
		}
		public int getMarcSize() {
			return marc.size();
		}
		public String getTrLogo(int i) {
			return trLogo.get(i);
		}
		public void addTrLogo(String x) {
			this.trLogo.add(x);
		}
		public String getTrName(int i) {
			return trName.get(i);
		}
		public int getTrNameSize() {
			return trName.size();
		}
		public void addTrName(String x) {
			this.trName.add(x);
		}

		public Integer getTrNameFlag(int i) {
			return trNameFlag.get(i);
		}
		public void addTrNameFlag(int x) {
			this.trNameFlag.add(x);
		}
		public String getTrNameRoma(int i) {
			return trNameRoma.get(i);
		}
		public void addTrNameRoma(String x) {
			this.trNameRoma.add(x);
		}
		public Integer getTrNameRomaFlag(int i) {
			return trNameRomaFlag.get(i);
		}
		public void addTrNameRomaFlag(int x) {
			this.trNameRomaFlag.add(x);
		}
		public String getTrStName(int i) {
			return trStName.get(i);
		}
		public void addTrStName(String x) {
			this.trStName.add(x);
		}
		public String getTrStNameRoma(int i) {
			return trStNameRoma.get(i);
		}
		public void addTrStNameRoma(String x) {
			this.trStNameRoma.add(x);
		}
		public Integer getTrStNameNum(int i) {
			return trStNameNum.get(i);
		}
		public void addTrStNameNum(int x) {
			this.trStNameNum.add(x);
		}
		public Integer getTr_r(int i) {
			return tr_r.get(i);
		}
		public void addTr_r(int x) {
			this.tr_r.add(x);
		}
		public Integer getTr_g(int i) {
			return tr_g.get(i);
		}
		public void addTr_g(int x) {
			this.tr_g.add(x);
		}
		public Integer getTr_b(int i) {
			return tr_b.get(i);
		}
		public void addTr_b(int x) {
			this.tr_b.add(x);
		}
	}

	/**
	 * 車内表示画面作成
	 * */

	class carBox {
		/**エリアのx軸座標の決定係数*/
		int x = 0;
		/**ヘッドの長さを格納*/
		float tmp = 0;
		/**エリアのy軸座標の決定係数*/
		int y = 0;
		/**秒数計算用*/
		int timetmp = 0;
		/**点滅時間*/
		final int TIME = 35;
		/**無印用定数*/
		final int NOMEETING = 0;
		/**2,3,4用定数*/
		final int MEETING = 1;
		/**駅名の描画用*/
		int count = 0;
		/**通過判定用*/
		int passNum = 0;
		/**3,4判定用*/
		int num = 0;
		/**セルフース表示判定用*/
		int passNumSecond = 1;
		/**駅から対向列車との状態を把握する正規表現*/
		Pattern pattern = Pattern.compile("M|W");

		/**車内液晶表示*/
		public void cardraw(boolean reset,int fs) {
			// Odd and even frame counts are not what decide this: num is 0 only when fs is a
			// multiple of 3, and 1 otherwise. For example, fs = 6 gives 0 and fs = 7 gives 1.
			// Every station lookup below adds num to stNum + getPassNum(), so this shifts which
			// station entry is read.
			if(fs % 3 == 0) {
				num = 0;
			} else {
				num = 1;
			}
			//auto~~の初期化用
			if(reset) {
				// On reset, x restarts from rate(1169) and the head length tmp from 0. The car row
				// is then not drawn again until x returns to 0.
				x = rate(1169);
				tmp = 0;
			}
			// These drawing steps run in this order before the car row. The x == 0 test below sees
			// whatever value x holds after move() has run.
			hometype();

			meetingTrans();
			move();
			carview();
			//区分指名
			if (x==0) {
				// One pass per car, from the station's stop value up to stop + organization - 1.
				// For example, stop = 3 and organization = 10 gives i = 3..12. The car label comes
				// from count, not from i.
				for(int i = xmlData.getStop(stNum+num+xmlData.getPassNum());i < xmlData.getStop(stNum+num+xmlData.getPassNum()).intValue()+xmlData.getOrganization();i++) {
					// count starts each pass at 0. With ascending == 0 it runs 1, 2, ...
					// organization. Otherwise it runs -1, -2, ... so getNo() is compared against
					// those negative values.
					if (xmlData.getAscending() == 0) {
						count++;
					} else {
						count--;
					}
					// Only the car whose count equals getNo() gets the larger font and the
					// blinking arrow. Every other car is drawn in black at size 60.
					if (count != xmlData.getNo()) {
						textFont(fontData.getFontN());
						textSize(rate(60));
						fill(0);
						//表示判定タグ
						textview(i,y+52,count);
					} else {
						// The larger font N4 at size 84 is used only when there are fewer than 13
						// cars. From 13 cars up, the highlighted car keeps the normal size so the
						// row still fits.
						if (xmlData.getOrganization() < 13) {
							textFont(fontData.getFontN4());
							textSize(rate(84));
						} else {
							textFont(fontData.getFontN());
							textSize(rate(60));
						}
						// While timetmp is below TIME (35), the highlighted car is drawn in white
						// with its arrow. From TIME on it is drawn in black without the arrow,
						// which makes it blink. timetmp is not advanced in this method.
						if(timetmp < TIME) {
							fill(255);
							//車号車からの矢印
							arrowview(xmlData.getStop(stNum+num+xmlData.getPassNum()),120, y+10);
						} else {
							fill(0);
						}

						//表示判定タグ
						textview(i,y+52,count);
					}
				}
				// count must go back to 0 after the loop. Without this, the next frame would
				// continue counting from the last car and no longer match getNo().
				count = 0;
			}
			homeicon();
			homeexit();
			if(transferExist(0)) {
				transfer();
			}
			/*
			 * 次の停車駅までに続く通過駅を数える
			 * */
			passNumSecond = 1;
			// Passing stations are counted only while more than one station lies beyond stNum. For
			// example, with 10 names, stNum = 6 gives 10 - 2 - 6 = 2 and counting runs; stNum = 7
			// gives 1 and the notice is skipped.
			if(xmlData.getStNameSize() - 2 - stNum > 1) {
				try {
					// passNumSecond ends as the offset of the next stopping station. For example,
					// if entries +1 and +2 are passes (1) and +3 is not, it stops at 3. Reading
					// past the end of the pass list throws, and the catch ends the count at the
					// last offset reached.
					while(xmlData.getPass(stNum+num+xmlData.getPassNum() + passNumSecond) == 1) {
						passNumSecond++;
					}
				} catch (Exception e) {
					// 範囲外に達したら数えるのをやめる
				}
			}
			// A value of 1 means the next station is itself a stop. The "つぎは…にとまります" line
			// therefore appears only when at least one passing station lies between.
			if(passNumSecond > 1) {
				textFont(fontData.getFont7());
				textSize(rate(40));
				fill(0);
				textAlign(LEFT);
				text(xmlData.getStName(stNum+num+xmlData.getPassNum())+"のつぎは" + xmlData.getStName(stNum+num+xmlData.getPassNum() + passNumSecond) + "にとまります",rate(20),rate(710));
				// Alignment goes back to CENTER right after the left-aligned notice, since the
				// date block sets its own alignment.
				textAlign(CENTER);
			}
			//日付------------------------------------------------------------------
			fill(0);
			// The date is right-aligned to the edge at rate(1265). CENTER is restored at the end
			// because the rest of this method draws with CENTER alignment.
			textAlign(RIGHT);
			textFont(fontData.getFont8());
			textSize(rate(21));
			text(xmlData.getYear()+" 年 "+xmlData.getMonth()+" 月現在",rate(1265),rate(690));
			textFont(fontData.getFontE6());
			textSize(rate(24));
			text("As of "+montheng(xmlData.getMonth())+" "+xmlData.getYear(),rate(1265),rate(713));
			/*----------------------------------------------------------------------*/
			textAlign(CENTER);
		}
	}
}

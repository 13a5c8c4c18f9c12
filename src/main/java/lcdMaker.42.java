import processing.core.PApplet;
import processing.data.XML;

public class lcdMaker extends PApplet{

  //////////////////////
  // xml読み込みクラス  //
  //////////////////////
  class xml {
    XML xml;
    
    /**
     * Parses the <route_data> children of <transfer> into params, field by field. Returns 0 on
     * success; on the first bad attribute it sets msg to a user-facing error and returns -1,
     * leaving params holding whatever was added before the failure.
     */
    public int transfer(Parameter params) {
      
    int tmp_marc = 0;
    int tr_count = 0;
    String strBuff = "";
    // Only odd indices are read because Processing's XML child list also counts whitespace text
    // nodes, so in indented XML the element children sit at positions 1, 3, 5 and so on. Compact
    // XML without whitespace would break this pattern.
    for (int i=0; i < xml.getChild("transfer").getChildCount(); i++) {

        // 奇数番目の子ノードのみを<route_data>要素として扱う
        if ((i % 2) ==  1) {
        if(!"route_data".equals(xml.getChild("transfer").getChild(i).getName())) {
          try {
            throw new Exception();
          }
          catch (Exception e) {
            msg = "<transfer>要素内に<route>要素以外の要素が設定されています。";
            return -1;
          }
        }
        try {
          // getInt falls back to 0 when the attribute is absent, so a missing marc reads as 0, not
          // as an error. The catch below only fires when the value cannot be parsed.
          tmp_marc =  xml.getChild("transfer").getChild(i).getInt("marc");
          println(datalog("transfer:route_data", "load", "marc[" + (tr_count+1) + "] = " + tmp_marc));
          if (tmp_marc < 0) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のmarc属性が不正です。"+"\n" +"marc属性に0未満の値が設定されています。";
              return -1;
            }
          }
          // Accepted marc values are 0 through 6, plus 30 and above, which must have a matching
          // PNG under data/plugin/transfer. For example, 12 is rejected, while 31 needs 31.png.
          if (tmp_marc >6 && tmp_marc < 30) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のmarc属性が不正です。"+"\n" +"marc属性に7以上30未満の値が設定されています。";
              return -1;
          }
          if (tmp_marc >29 && loadImage("data/plugin/transfer/"+ tmp_marc + ".png") == null ) {
            msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のmarc属性が不正です。"+"\n" +"marc属性で指定したファイル「"+ tmp_marc + ".png」は存在しません。";
            return -1;
          }
          params.addMarc(tmp_marc);
        }
        catch(Exception e) {
          msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のmarc属性が不正です。"+"\n" +"marc属性が設定されていない、または値が空です。";
          return -1;
        }
        
        try {
          String logoBuff = xml.getChild("transfer").getChild(i).getString("logo");
          println(datalog("transfer:route_data", "load", "logo[" + (tr_count+1) + "] = " +logoBuff));
          // This runs before the null and length checks, so a missing logo relies on enJugment or
          // length() throwing to reach the catch below.
          if (!enJugment(logoBuff)) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のlogo属性に全角文字が含まれています。"+"\n" +"半角で設定してください";
              return-1;
            }
          }
          
          
          if (logoBuff.length() > 2 ) {
            msg = "<transfer>要素のlogo属性が不正です。"+"\n" +"logo属性に3文字以上の文字が設定されています。"+"\n"+ "設定可能文字数は2文字までです。";
            return-1;
          }
          // Only marc 0 needs a text logo. A blank value of up to two spaces is rejected here, and
          // one padding space is trimmed. For example, " A" becomes "A" and "B " becomes "B".
          if (xml.getChild("transfer").getChild(i).getInt("marc") == 0) {
            if ("".equals(logoBuff)) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のlogo属性が設定されていません";
              return-1;
            }
            if (" ".equals(logoBuff)) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のlogo属性が設定されていません";
              return-1;
            }
            if ("  ".equals(logoBuff)) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のlogo属性が設定されていません";
              return-1;
            }
            if (logoBuff.length() == 2 && " ".equals(logoBuff.substring(0, 1))) {
              logoBuff  = logoBuff.substring(1, 2);
            }
            if (logoBuff.length() == 2 && " ".equals(logoBuff.substring(1, 2))) {
              logoBuff  = logoBuff.substring(0, 1);
            }
          }
          params.addTrLogo(logoBuff);
        }
        catch(Exception e) {
          msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のlogo属性の値が不正です。"+"\n" +"logo属性が設定されていない、または値が空です。";
          return -1;
        }
        try {
          int rBuff = xml.getChild("transfer").getChild(i).getInt("red");
          println(datalog("transfer:route_data", "load", "red[" + (tr_count+1) + "] = " +rBuff));
          if (rBuff < 0 || rBuff > 255) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のred属性の値が不正です。"+"\n" +"数値は0～255の範囲で設定してください。"; 
              return-1;
            }
          }
          params.addTr_r(rBuff);
        }
        catch (Exception e) {
          msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のred属性の値が不正です。"+"\n" +"red属性が設定されていない、または値が数値以外です。"; 
          return-1;
        }
        String nameBuff;
        try {
          int gBuff = xml.getChild("transfer").getChild(i).getInt("green");
          println(datalog("transfer:route_data", "load", "green[" + (tr_count+1) + "] = " +gBuff));
          if (gBuff < 0 || gBuff > 255) {
            try {
              throw new Exception();
            }   
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のgreen属性の値が不正です。"+"\n" +"数値は0～255の範囲で設定してください。";
              return-1;
            }
          }
          params.addTr_g(gBuff);
        }
        catch (Exception e) {
          msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のgreen属性の値が不正です。"+"\n" +"green属性が設定されていない、または値が数値以外です。";
          return-1;
        }
        try {
          int bBuff = xml.getChild("transfer").getChild(i).getInt("blue");
          println(datalog("transfer:route_data", "load", "blue[" + (tr_count+1) + "] = " +bBuff));
          if (bBuff < 0 || bBuff > 255) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のblue属性の値が不正です。"+"\n" +"数値は0～255の範囲で設定してください。";
              return-1;
            }
          }
          params.addTr_b(bBuff);
        }
        catch (Exception e) {
          msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のblue属性の値が不正です。"+"\n" +"blue属性が設定されていない、または値が数値以外です。";
          return-1;
        }
        nameBuff = xml.getChild("transfer").getChild(i).getString("name");
        println(datalog("transfer:route_data", "load", "name[" + (tr_count+1) + "] = " +nameBuff));
        // Here the name attributes are checked with explicit if statements instead of a
        // surrounding catch, so null and "" are tested directly. The equals call is safe on null
        // because it is invoked on the literal.
        if (!"".equals(nameBuff) && nameBuff != null) {
          if (!emJugment(nameBuff)) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のname属性に半角文字が含まれています。"+"\n" +"全角文字で設定してください。";
              return-1;
            }
          }
          params.addTrName(nameBuff);
        } else {
          try {
            throw new Exception();
          }
          catch (Exception e) {
            msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のname属性が不正です。"+"\n" +"name属性が設定されていない、または値が空です。";
            return -1;
          }
        }
        nameBuff = xml.getChild("transfer").getChild(i).getString("name_roma");
        println(datalog("transfer:route_data", "load", "name_roma[" + (tr_count+1) + "] = " + nameBuff));
        if (!"".equals(nameBuff) && nameBuff != null) {
          if (!enJugment(nameBuff)) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のname_roma属性に全角文字が含まれています。"+"\n" +"半角文字で設定してください。";
              return-1;
            }
          }
          params.addTrNameRoma(nameBuff);
        } else {
          try {
            throw new Exception();
          }
          catch (Exception e) {
            msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のname_roma属性が不正です。"+"\n" +"name_roma属性が設定されていない、または値が空です。";
            return -1;
          }
        }

        nameBuff = xml.getChild("transfer").getChild(i).getString("station_name");
        println(datalog("transfer:route_data", "load", "station_name[" + (tr_count+1) + "] = " + nameBuff));
        if (nameBuff == null ) {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のstation_name属性が不正です。"+"\n" +"station_name属性が設定されていない、または値が空です。";
              return -1;
            }
        }
        // station_name may be empty. The empty value is still stored below and switches to the
        // branch that pads the roman name and number.
        if (!emJugment(nameBuff)) {
          try {
            throw new Exception();
          }
          catch (Exception e) {
            msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のstation_name属性に半角文字が含まれています。"+"\n" +"全角文字で設定してください。";
            return-1;
          }
        }
        params.addTrStName(nameBuff);     
        // Every route_data pushes exactly one entry into each TrStName, TrStNameRoma and
        // TrStNameNum list, so index tr_count matches across them. Entries without a station get "
        // " and 0.
        if (!"".equals(nameBuff) && nameBuff != null) {
          nameBuff = xml.getChild("transfer").getChild(i).getString("station_name_roma");
          println(datalog("transfer:route_data", "load", "station_name_roma[" + (tr_count+1) + "] = " + nameBuff));
          if (!"".equals(nameBuff) && nameBuff != null) {
            if (!enJugment(nameBuff)) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のstation_name_roma属性に全角文字が含まれています。"+"\n" +"半角文字で設定してください。";
              return-1;
            }
            params.addTrStNameRoma(nameBuff);
            try {
              strBuff = xml.getChild("transfer").getChild(i).getString("no");
              println(datalog("line:route", "load", "no[" + (tr_count+1) + "] = " + strBuff));
              // A literal "-1" is rejected, but an empty no is mapped to -1 just below. So -1 can
              // only come from an empty attribute, never from the user typing it.
              if("-1".equals(strBuff)) {
                msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のno属性が不正です。"+"\n" +"no属性が設定されていない、または値が数値以外です。"+"\n"+"no属性には数値を設定してください。";
                return-1;
              }
              if("".equals(strBuff)) strBuff = "-1";
              int bBuff =  Integer.parseInt(strBuff);
              // After that mapping, the allowed range is -1 (empty) through 99, even though the
              // message only mentions 0 to 99.
              if (bBuff < -1 || bBuff > 99) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のno属性が不正です。"+"\n" +"数値は0～99の範囲で設定してください。";
              return-1;
              }
              params.addTrStNameNum(bBuff);
            }
          catch(Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のno属性が不正です。"+"\n" +"no属性が設定されていない、または値が数値以外です。"+"\n"+"no属性には数値を設定してください。";
              return-1;
            }
          } else {
            try {
              throw new Exception();
            }
            catch (Exception e) {
              msg = "<transfer>要素内の"+ (tr_count+1) +"番目の<route_data>要素のstation_name_roma属性が不正です。"+"\n" +"station_name_roma属性が設定されていない、または値が空です。";
              return -1;
            }
          }
        } else {
          params.addTrStNameRoma(" ");
          params.addTrStNameNum(0);
        }
        // tr_count is the 1-based position used in messages and logs (tr_count+1). It counts
        // route_data elements, not raw child indices.
        tr_count++;
      }
    }
    return 0;
    }


  }
  
  /**
   * Holds the last error text for the caller to display after transfer() returns -1.
   */
  private String msg = "";
  
}

import fullscreen.FullScreen;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;
import processing.data.XML;

public class lcdMaker extends PApplet {
    FullScreen fs;
    private String msg = "";
    Parameter xmlData = new Parameter();
    font fontData = new font();
    getImage getImage = new getImage();
    lcdview view = new lcdview();


	//駅表示
	int mode=0; //駅情報表示モード
	int stNum=0; //駅情報ステータス

	//行先
	boolean destinationFlag = true; //行先アニメーション
	boolean motion_flag = false; //シーケンス保存用フラグ

	//乗り換え案内系
	int viewType=0; //現在の表示モード
	int tmpViewType=0; //変更前の表示モード

	//初期化フラグ
	boolean init_flag = false; //setup()か否か

	//モーション系
	int selectMotion=0; //駅モーション
	boolean selectMotionFlag = false; //駅モーションフラグ
	boolean selectMotionFlag2 = false; //駅モーションフラグ
	int MOVESPEED = 240; //LCD全体

	int destinationNum=0;

    // //////////////////////////////////////////
    // // 初期設定
    // //////////////////////////////////////////
    public void setup() {
  // window setting
  int sizeFlag = 0;
  if (displayWidth < 1024) {
   msg = "画面サイズ（横）が1024未満のため起動できません。";
   sizeFlag = -1;
  }
  println(datalog("TrainVisionMaker ver 1.0", "start",
    "Copyright(c) 2014 sample(sample info desk 'sample-site.example') All Rights Reserved."));

  // patch実装チェック
  readPatch();

  // フォント設定
  println(datalog("set_font", "start", "reading the font_data"));
  fontData.setFont(msg);

  // label setting
  if (sizeFlag == 0) {
   // xmlファイル選択処理
   selectInput("XMLファイルを選択", "fileSelected");

   // xmlファイル選択待ち
   while (null == xmlData.getPath()) {
    delay(1);
   }
   if ("exit".equals(xmlData.getPath())) {
    msg = "exit";
   } else {
    // BOM除去
    bomRemove(xmlData.getPath());

    // Only the text after the last dot counts as the extension, and the check is case-sensitive:
    // "a.XML" is rejected.
    String[] lcdfile = split(xmlData.getPath(), ".");

    // xmlファイル読み込み
    if ("xml".equals(lcdfile[lcdfile.length - 1])) {
     println(datalog("set_xml", "start", "reading the XML"));
     if (0 == new xml().setXml()) {
      println(datalog("set_xml", "end", "reading the XML"));
     }
    } else {
     // エラーメッセージ
     msg = "この\u30d5\u30a1\u30a4\u30eb\u306f\u8aad\u307f\u8fbc\u3081\u307e\u305b\u3093\u3002" + "\n"
       + "読み込み可能な\u30d5\u30a1\u30a4\u30eb形式は.xmlのみです。";
    }
   }
  }

  // 画面モード設定
  if (1 == xmlData.getFs()) {
   fs = new FullScreen(this);
   fs.enter();
   // In full screen the layout width becomes the display width, and this must happen before the
   // rate is derived from it.
   xmlData.setSize(displayWidth);
  }

  // draw setting
  if ("".equals(msg)) {
   // 倍率設定
   println(datalog("set_rate", "start", "set the magnification"));
   // The scale factor is based on a 1280 px wide layout; with a size of 1920 it is 1.5, so
   // rate(720) gives 1080.
   xmlData.setRate(xmlData.getSize() / 1280f);
   println(datalog("set_rate", "set", String.valueOf(xmlData.getRate())));
   println(datalog("set_rate", "end", "set the magnification"));

   println(datalog("create_data", "start", "creating the data"));
   new makeImage().create();
   println(datalog("create_data", "end", "creating the data"));

   println(datalog("road_data", "start", "loading the data"));
   getImage.setImage();
   println(datalog("road_data", "end", "loading the data"));

   size(rate(1280), rate(720));
   println(datalog("set_size", "set",
     "set the screen size (" + String.valueOf(rate(1280)) + "," + String.valueOf(rate(720)) + ")"));
   frameRate(xmlData.getFramerate());
   println(datalog("set_size", "set", "set the screen size(" + String.valueOf(xmlData.getFramerate()) + ")"));
   println(datalog("train_vision", "start", "start the program"));

  } else if ("exit".equals(msg)) {
   println("File not selected.");
   exit();
  } else {
   // エラー表示
   float maxSize = 0f;
   textFont(fontData.getMsgFont());
   String[] ErrorMsg = split(msg, "\n");
   for (int i = 0; i < ErrorMsg.length; i++) {
    if (maxSize < textWidth(ErrorMsg[i])) {
     maxSize = textWidth(ErrorMsg[i]);
    }
   }
   // Caps the text width used to size the error window at ninety percent of the longest line; for
   // a widest line of 700 px the window becomes 630 px wide.
   maxSize = maxSize - maxSize / 10;
   xmlData.setSize((int) maxSize);
   // The error window has a fixed height of 166 px, which holds the OK bar drawn from y=120.
   size((int) maxSize, 166);
   String logMsg = msg.replaceAll("\n", "");
   println("*********ERROR*********");
   println(logMsg);
  }
 }

 // //////////////////////////////////////////
 // // 通常処理
 // //////////////////////////////////////////
 public void draw() {
  // 背景清過
  background(255);
  // エッジを滑らかに
  smooth();

  if (!"".equals(msg)) {
   // エラーの場合はメッセージ表示
   background(255);
   errorMsg();
  } else {
   // LCD View
   background(255);
   view.view();
  }
 }

 // エラーメッセージ
 public void errorMsg() {
  fill(0, 51, 153);
  text(msg, 10, 30);
  // OK Button
  fill(240);
  stroke(223);
  rect(-1, 120, xmlData.getSize() + 10, 80);
  // Uses the same 100x24 box as the button drawn below and the click test in mouseClicked; all
  // three have to change together.
  if (mouseX < xmlData.getSize() / 2 + 50 && mouseX > xmlData.getSize() / 2 - 50 && mouseY < 154 && mouseY > 130) {
   if (mousePressed) {
    stroke(51, 153, 255);
    fill(201, 224, 247);
   } else {
    stroke(126, 180, 234);
    fill(231, 242, 252);
   }
  } else {
   stroke(172);
   fill(240);
  }
  rect((xmlData.getSize() / 2) - 50, 130, 100, 24);
  fill(0);
  textSize(18);
  textAlign(CENTER);
  text("OK", xmlData.getSize() / 2, 150);
  textAlign(LEFT);
 }

 // クリック処理
 public void mouseClicked() {
  // OKをクリック
  if (mouseX < xmlData.getSize() / 2 + 50 && mouseX > xmlData.getSize() / 2 - 50 && mouseY < 154 && mouseY > 130
    && !"".equals(msg)) {
   exit();
  }
 }

 // ファイルが選択されたとき
 public void fileSelected(File selection) {
  if (selection == null) {
   xmlData.setPath("exit");
  } else {
   xmlData.setPath(selection.getAbsolutePath());
  }
 }

 // 画像倍率設定
 public int rate(int size) {
  return (int) (size * xmlData.getRate());
 }

 // データログ
 public String datalog(String func, String type, String msg) {
  String funcName = func;
  String typeName = type;
  // Pads the function name to 24 characters and the type to 6 so the log columns line up; longer
  // values are left as they are.
  while (funcName.length() < 24) {
   funcName = funcName + " ";
  }
  while (typeName.length() < 6) {
   typeName = typeName + " ";
  }
  return "[" + year() + "/" + month() + "/" + day() + " " + nf(hour(), 2) + ":" + nf(minute(), 2) + ":"
    + nf(second(), 2) + "]" + " [" + funcName + "]" + " [" + typeName + "]" + " " + msg;
 }

 // パッチ実装チェック
 public void readPatch() {
  String PatchImpl = "";
  try {
   PatchImpl = createReader("data/common/lcreate.dll").readLine();
  } catch (Exception e) {
   PatchImpl = "";
  } finally {
   // The patch flag is set to 1 only when the first line reads exactly "implement"; a missing or
   // unreadable file gives 0.
   if ("implement".equals(PatchImpl)) {
    xmlData.setPatch(1);
   } else {
    xmlData.setPatch(0);
   }
  }
 }

 // BOM削除処理
 public void bomRemove(String filePath) {
  String filePath2 = "tmpsrc.xml";
  try {
   int n;
   final byte[] b = new byte[1024];
   final int[] bom = new int[3];

   File file1 = new File(filePath); // ソースファイル
   BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file1));

   // 最初に３バイトだけ読み込み
   n = bis.read(b, 0, 3);
   // The first read can return fewer than three bytes or -1; only -1 is handled here.
   if (n == -1) {
    println("ファイルが読めません");
    bis.close();
    exit();
    return;
   }

   bom[0] = b[0] & 0xFF;
   bom[1] = b[1] & 0xFF;
   bom[2] = b[2] & 0xFF;

   File file2 = new File(filePath2); // 書き込み用ファイル
   BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file2));

   // ＢＯＭでなければ、先に読み込んだデータを書き込み
   if (!(bom[0] == 0xEF && bom[1] == 0xBB && bom[2] == 0xBF)) {
    bos.write(b, 0, n);
   }

   // 残りをそのまま読み込み書き込み
   while ((n = bis.read(b, 0, b.length)) != -1) {
    bos.write(b, 0, n);
   }

   // 入出力を閉じる
   bis.close();
   bos.close();

   // 元ファイルのバックアップ
   File file3 = new File(filePath + ".bk");
   file3.delete();
   if (file1.renameTo(file3) == true) {
    if (file2.renameTo(file1) == true) {
     file3.delete();
    } else {
     file3.renameTo(file1);
    }

   } else {
    println("ファイルが書き換えられません");
    exit();
   }
  } catch (Exception e) {
   exit();
  }
 }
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
		private int patch = 0;
		/**フルスクリーン表示(1)かどうかを設定*/
		private int fs = 0;
		/**サイズの縮小率を設定*/
		private float rate = 0f;
		/**液晶の横幅(レイアウトの幅)を設定*/
		private int size = 0;
		/**左右反転表示(1)かどうかを設定*/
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
		/**フルスクリーン表示(1)かどうかを取得*/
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
		/**液晶の横幅を取得*/
		public int getSize() {
			return size;
		}
		public void setSize(int x) {
			this.size = x;
		}
		/**左右反転表示(1)かどうかを取得*/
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
				for(int i = xmlData.getStop(stNum+num+xmlData.getPassNum());i < xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization();i++) {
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
    
	/**
	 * num offsets the station index from stNum, and y holds the platform's base Y after hometype
	 * runs.
	 */
		
		// 플랫폼 종류와 influence 값에 맞는 플랫폼 이미지를 그린다
		public void hometype(){
		    if(xmlData.getInfluence()==0)
		    {
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
				{
					y = 475;
					// All coordinates are given in the 1280-wide layout and converted by rate.
					image(getImage.getPlatform(0), 0, rate(295), rate(1280), rate(266));
				}
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
				{
					y = 260;
					image(getImage.getPlatform(1), 0, rate(294), rate(1280), rate(266));
				}
				
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==2)
				{
					y = 475;
					image(getImage.getPlatform(2), 0, rate(294), rate(1280), rate(266));				
				}
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==3)
				{
					y = 260;
					image(getImage.getPlatform(2), 0, rate(294), rate(1280), rate(266));

				}
		    }
		    else 
				
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
				{
					y = 260;
					image(getImage.getPlatform(1), 0, rate(294), rate(1280), rate(266));
				}
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
				{
					y = 475;
					image(getImage.getPlatform(0), 0, rate(294), rate(1280), rate(266));
				}
				
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==2)
				{
					y = 475;
					image(getImage.getPlatform(2), 0, rate(294), rate(1280), rate(266));				
				}
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==3)
				{
					y = 260;
					image(getImage.getPlatform(2), 0, rate(294), rate(1280), rate(266));

				}
		
		}
	 
		/**
		 * Draws exit door boxes and their Japanese and English labels for the same station as
		 * hometype. getExit must give five comma-separated fields per door, otherwise parseInt
		 * fails or an index runs past the end of the array.
		 */
		public void homeexit(){			
			
		    // 출입문 정보는 (위치, 칸 수, 정렬, 국문명, 영문명) 5개 항목이 쉼표로 반복된다
		    // 국문명은 "。", 영문명은 "."로 줄을 나눈다
		    int exitX = 0;
		    int exitY = 295;
		    int exitWidth = 0;
		    int exitHeight = 55;
		    int textX = 0;
		    int textY = 300;
		    String[] patternExit = split(xmlData.getExit(stNum+num+xmlData.getPassNum()), ",");
		    
		    
		 for(int z =0; z < patternExit.length; z++)
		 {

		    // Each group of five starts again from the platform default box, because the later
		    // fields change exitX, exitY and exitHeight in place.
		    if(z%5 == 0){
		        exitX = 0;
		        exitWidth = 0;
		        exitY = 295;
		        exitHeight = 55;
		        textX = 0;
		        textY = 300;
		        
		        
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==2)
				{
			         exitY = 341;
			         exitHeight = 51;
			         textY = 346;


				}
				else
				if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==3)
				{
			         exitY = 412;
			         exitHeight = 51;
			         textY = 417;

				}
		    	
		        // The door's X comes from its position through homeiconX; the text starts from the
		        // same X before alignment moves it.
		        exitX = homeiconX(Integer.parseInt(patternExit[z]));
		    
		    textX = exitX;

		    }
		    else
		    // 출입문 가로 길이 = 칸 수 * 107
    			if(z%5 == 1){
    		          // For example, 3 cars gives 321.
    		          exitWidth = 107 * Integer.parseInt(patternExit[z]);
    			}
    		 
    			else
		    if(z%5 == 2){
		    	    // The box is adjusted only for platforms 0 and 1; platforms 2 and 3 keep the Y
		    	    // and height set when z%5 == 0.
		    	    if(xmlData.getInfluence()==0)
		    	    {

							// Group layout for index z: z-2 position, z-1 car count, z alignment,
							// z+1 Japanese name, z+2 English name. Reading z+1 and z+2 here needs
							// all five fields present, or an ArrayIndexOutOfBoundsException is
							// thrown.
							if(patternExit[z+2].indexOf(".")>0)
							{
						    		if(patternExit[z+1].indexOf("。")>0)
						    		{
								    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
								    	{ 
											exitY = exitY - 40;
									    	exitHeight = exitHeight + 39;
								    	}
								    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
								    	{
											exitY = exitY + 157;
											exitHeight = exitHeight + 40;
								    	}
						    		}
						    		else
						    		{
								    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
								    	{
											exitY = exitY - 14;
									    	exitHeight = exitHeight + 13;

								    	}
								    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
								    	{
											exitY = exitY + 157;
									    	exitHeight = exitHeight + 14;
								    	}
						    		}
							}
							else
							{
					    		if(patternExit[z+1].indexOf("。")>0)
					    		{
							    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							    	{
										exitY = exitY - 22;
								    	exitHeight = exitHeight + 21; 
							    	}
							    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							    	{
										exitY = exitY + 157;
								    	exitHeight = exitHeight + 22;
							    	}
					    		}
					    		else
					    		{
							    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							    	{                	
								    	if("CENTER".equals(patternExit[z]))
								    	{
											exitY = exitY + 10;
								    		exitHeight = exitHeight - 10;

								    	}
								    	else
								    	{
								    		exitY = exitY + 9;
											exitHeight = exitHeight - 10;
								    	}
									}
							    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							    	{
										exitY = exitY + 157;
										exitHeight = exitHeight - 5;                 
							    	}
					    		}
							}
		    	    	}
		    	    	else
		    	    	{
							if(patternExit[z+2].indexOf(".")>0)
							{
						    		if(patternExit[z+1].indexOf("。")>0)
						    		{
								    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
								    	{
											exitY = exitY + 157; 
									    	exitHeight = exitHeight + 40;
								    	}
								    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
								    	{
											exitY = exitY - 40;
									    	exitHeight = exitHeight + 39;
								    	}
						    		}
						    		else
						    		{
								    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
								    	{
											exitY = exitY + 157;
									    	exitHeight = exitHeight + 14;

								    	}
								    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
								    	{
											exitY = exitY - 14;
									    	exitHeight = exitHeight + 13;
								    	}
						    		}
							}
							else
							{
					    		if(patternExit[z+1].indexOf("。")>0)
					    		{
							    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							    	{
							    		exitY = exitY + 157;
								    	exitHeight = exitHeight + 22; 

							    	}
							    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							    	{
										exitY = exitY - 22;
								    	exitHeight = exitHeight + 21;
							    	}
					    		}
					    		else
					    		{
							    	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							    	{

										exitY = exitY + 157;
										exitHeight = exitHeight - 5;                 

							    	}
							    	else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							    	{
								    	if("CENTER".equals(patternExit[z]))
								    	{
											exitY = exitY + 10;
								    		exitHeight = exitHeight - 10;

								    	}
								    	else
								    	{
								    		exitY = exitY + 9;
											exitHeight = exitHeight - 10;
								    	}
							    	}
					    		}
							}
		    	    	
		    	    	}
				    // LEFT and RIGHT are mirrored by influence. When the door is aligned away from
				    // the slot start, the box ends at exitX + 107, so a 2-car door at slot x
				    // becomes exitX = x + 107 - 214 = x - 107.
				    if("LEFT".equals(patternExit[z]))
				    {				
				        if(xmlData.getInfluence()==0)
				            textX = textX + (exitWidth/2);
				        else
				            {exitX = exitX + 107 - exitWidth;
				            textX = exitX + (exitWidth/2);
				            }
				    }
				    else
				        if("CENTER".equals(patternExit[z]))
				        {
				            exitX = exitX + 54;
				            textX = textX + 54;
				            exitY = exitY + (exitHeight/2);
				            rectMode(CENTER);
				        }
				        else
							{
								if(xmlData.getInfluence()==0)
								{
							
									exitX = exitX + 107 - exitWidth;
									textX = exitX + (exitWidth/2);             
								}
								else
								{
									textX = textX + (exitWidth/2);
								}

							}
				    fill(252, 181, 42);
				    strokeWeight(2);
				    rect(rate(exitX), rate(exitY), rate(exitWidth), rate(exitHeight));    
				    // Restore CORNER mode so later rects and other draws are not centred by the
				    // CENTER case.
				    rectMode(CORNER); 
				    fill(0);
		    }
		    
		    else
		    if(z%5 == 3)
		    {
		        
		        // Fields 3 and 4 draw text at textX and textY, so they depend on fields 0 to 2
		        // earlier in the same group being processed first.
		        textFont(fontData.getFont4());
		        textSize(rate(28));
		        if(xmlData.getInfluence()==0)
		        {
		        	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0||xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
		            {
		            
			        	if(patternExit[z].indexOf("。")>0)
			        	{
			        		// A Japanese name containing "。" is drawn as two lines; name2L[1] must
			        		// exist, which the indexOf check above ensures.
			        		String[] name2L = split(patternExit[z], "。");
					            // The Japanese text sits higher when the following English name will
					            // also wrap to two lines.
					            if(patternExit[z+1].indexOf(".")>0)
					            {
					    		
							        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							        {								    
								    	text(name2L[0], rate(textX),rate(textY-18));
								    	text(name2L[1], rate(textX),rate(textY+8));
			
							        }
							        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							        {
								        // Platform 1 text is drawn about 179 lower, in line with
								        // the +157 Y offset the box gets above.
								        text(name2L[0], rate(textX),rate(textY+179));
								    	text(name2L[1], rate(textX),rate(textY+205));
			        
							        }
			            		}
			            		else
			            		{
							        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							        {

								    	text(name2L[0], rate(textX),rate(textY));
								    	text(name2L[1], rate(textX),rate(textY+26));

							        }
							        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							        {

								        text(name2L[0], rate(textX),rate(textY+179));
								    	text(name2L[1], rate(textX),rate(textY+205));
			        
							        }
			            		
			            		}
			        	}  
			        	else
			        	{   
			        		if(patternExit[z+1].indexOf(".")>0)
			        		{
							    
							        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
							        {

								    	text(patternExit[z], rate(textX),rate(textY+8));
							        
								    }
							        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							        {
                    					text(patternExit[z], rate(textX),rate(textY+179));                      		
							        }
			        		}
			                else
			                {
						        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
						        {
                    
							    	text(patternExit[z], rate(textX),rate(textY+31));
                    		
							    }
							    else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
							    { 
							    
							         text(patternExit[z], rate(textX),rate(textY+179));
							    }
			            
			                }
			        }
		    	    	
		    	}
		        	else
		        	{
		        		// 플랫폼 2, 3은 첫 줄만 표출한다
		        		String[] name2L = split(patternExit[z], "。");
		        		text(name2L[0], rate(textX),rate(textY+22));
		        	}
		        }
		    	else
						{
							if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0||xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
				            {
				            
					        	if(patternExit[z].indexOf("。")>0)
					        	{
					        		String[] name2L = split(patternExit[z], "。");
							            if(patternExit[z+1].indexOf(".")>0)
							            {
							    		
									        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
									        {

										    	text(name2L[0], rate(textX),rate(textY+179));
										    	text(name2L[1], rate(textX),rate(textY+205));
					
									        }
									        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
									        {
										        text(name2L[0], rate(textX),rate(textY-18));
										    	text(name2L[1], rate(textX),rate(textY+8));
					        
									        }
					            		}
					            		else
					            		{
									        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
									        {


										    	text(name2L[0], rate(textX),rate(textY+179));
										    	text(name2L[1], rate(textX),rate(textY+205));

									        }
									        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
									        {

										    	text(name2L[0], rate(textX),rate(textY));
										    	text(name2L[1], rate(textX),rate(textY+26));
					        
									        }
					            		
					            		}
					        	}  
					        	else
					        	{   
					        		if(patternExit[z+1].indexOf(".")>0)
					        		{
									    
									        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
									        {

										    	text(patternExit[z], rate(textX),rate(textY+179));
									        
										    }
									        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
									        {
			                    				text(patternExit[z], rate(textX),rate(textY+8));                      		
									        }
					        		}
					                else
					                {
								        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
								        {
		                    
									    	text(patternExit[z], rate(textX),rate(textY+179));
		                    		
									    }
									    else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
									    { 
									    
									         text(patternExit[z], rate(textX),rate(textY+31));
									    }
					            
					                }
					        }
		    	    	
							
				}
							else
							{
								// 플랫폼 2, 3은 첫 줄만 표출한다
								String[] name2L = split(patternExit[z], "。");
								text(name2L[0], rate(textX),rate(textY+22));
							}
						}
		    }
    		
    		else
				if(z%5 == 4)
				{
					textFont(fontData.getFontE7());
        
		            textSize(rate(20));
		        if(xmlData.getInfluence()==0)
		        {
		        	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0||xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
		            {
			        	if(patternExit[z].indexOf(".")>0)
			            {
		            		String[] name3L = split(patternExit[z],".");
		            		
					        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
					        {
						    	text(name3L[0], rate(textX),rate(textY+24));
					  			text(name3L[1], rate(textX),rate(textY+42));
					        }
					        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
					        {
						        // On the lower position, the English line goes below the Japanese
						        // text, so it drops further (+221 instead of +195) when the Japanese
						        // name before it took two lines.
						        if(patternExit[z-1].indexOf("。")>0)
						        {
							  		text(name3L[0], rate(textX),rate(textY+221));
						  			text(name3L[1], rate(textX),rate(textY+239));
						        }else
							  		{
							  			text(name3L[0], rate(textX),rate(textY+195));
							  			text(name3L[1], rate(textX),rate(textY+213));
							  		}
					        }
			            }
			            else
			            {
					        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
					        {
						    	text(patternExit[z], rate(textX),rate(textY+46));
						    }
					        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
					        {
					        	if(patternExit[z-1].indexOf("。")>0)
					        	{
						            text(patternExit[z], rate(textX),rate(textY+221));
					        	}
					        		else
					        	{
						            text(patternExit[z], rate(textX),rate(textY+195));

					        	}
					        }
			            }
    	    	}
		        	else
		        	{
		        		// 플랫폼 2, 3은 첫 줄만 표출한다
		        		String[] name3L = split(patternExit[z],".");
		        		text(name3L[0], rate(textX),rate(textY+38));
		        	}
		        }
    	    	else
				{
		        	if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0||xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
		            {
			        	if(patternExit[z].indexOf(".")>0)
			            {
		            		String[] name3L = split(patternExit[z],".");
		            		
					        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
					        {
								        if(patternExit[z-1].indexOf("。")>0)
								        {

								    	text(name3L[0], rate(textX),rate(textY+221));
								    	text(name3L[1], rate(textX),rate(textY+239));
								        }else
							        	{
							
								    	text(name3L[0], rate(textX),rate(textY+195));
								    	text(name3L[1], rate(textX),rate(textY+213));
							        	}

					        }
					        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
					        {

						    	text(name3L[0], rate(textX),rate(textY+24));
					  			text(name3L[1], rate(textX),rate(textY+42));
					        }
			            }
			            else
			            {
					        if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==0)
					        {

					        	
					        	if(patternExit[z-1].indexOf("。")>0)
					        	{
						            text(patternExit[z], rate(textX),rate(textY+221));
					        	}
					        	else
					        	{
						            text(patternExit[z], rate(textX),rate(textY+195));
					        	}
					        }
					        else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==1)
					        {
						    	text(patternExit[z], rate(textX),rate(textY+46));
						    }
			            
			            }
    	    	
				}
		        	else
		        	{
		        		// 플랫폼 2, 3은 첫 줄만 표출한다
		        		String[] name3L = split(patternExit[z],".");
		        		text(name3L[0], rate(textX),rate(textY+38));
		        	}
			
				}
    	 
			}
		    }
		
		}
	

	/**
	 * <p>駅補助クラスです。</p>
	 * <p>ここでは案内機の大枠となる部分の表示を担当します。</p>
	 */

		/**
		 * 駅のホームに関する画像類を表示する関数です。
		 */
		public void homeicon() {
			int idx;//階段情報の添字
			int numS = 0;//表示する階段
			int marginX = rate(22);//階段の余白取り
			int iconY = rate(362);//Y座標

			// The row index is stNum plus num plus the pass number. Every lookup in this class
			// uses the same sum, so all of them read one station.
			String[] stairs = split(xmlData.getStairs(stNum + num + xmlData.getPassNum()), ",");//現在表示しているホームの情報を文字配列として生成

			// Platform types 0 to 3 each set their own icon row; any other value keeps the default
			// of rate(362).
			if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 0) {
				iconY = rate(362);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 1) {
				iconY = rate(375);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 2) {
				iconY = rate(401);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 3) {
				iconY = rate(340);
			}

			// The stairs string is read as alternating pairs: an even slot sets the horizontal
			// position and the odd slot after it picks the stair image. With an odd count the last
			// position is read but never drawn, and a non-numeric entry throws
			// NumberFormatException.
			for(idx = 0; idx < stairs.length; idx++) {
				if(idx % 2 == 0) {
					numS = Integer.parseInt(stairs[idx]);//この数値は望ましくないが一旦暫定的にintで処理
				}else {
					if(Integer.parseInt(stairs[idx]) < 30) {
						// Stair codes below 30 index the regular stair images; codes of 30 and up
						// index the alternate set after subtracting 30, so code 33 draws alternate
						// image 3.
						image(getImage.getStairs(Integer.parseInt(stairs[idx])), rate(homeiconX(numS)) + marginX, iconY, rate(64), rate(64));
					}else {
						image(getImage.getStairs_original(Integer.parseInt(stairs[idx])-30), rate(homeiconX(numS)) + marginX, iconY, rate(64), rate(64));
					}
				}
			}
		}

		/**
		 * 列車のりかえ用の描画をする関数です。
		 */
		public void transfer() {
			int i;//ループ用

			int sumWidth = rate(190);
			int drawX = rate(190);//描画開始位置
			int sumTMWidth = 0;
			int activeNum = 0;
			int trans = 5;//乗り換えの数


			//線
			strokeWeight(rate(4));
			stroke(205);
			line(-5, rate(570), rate(1280), rate(570));
			//「のりかえ」文字
			fill(0);
			textFont(fontData.getFont14());
			textSize(rate(44));
			textAlign(LEFT);
			text("のりかえ", rate(20), rate(620));
			textFont(fontData.getFontE8());
			text("Transfer", rate(20), rate(652));
			textAlign(CENTER);

			// Transfers count as active only up to the first empty slot (-1), so a gap hides every
			// later transfer even if it is set.
			for (i = 0; i < trans; i++) {
				if(transferExist(i) == true) {
					activeNum++;
				}else {
					break;
				}
			}
			trans = activeNum;
			//総文字列横長の取得
			for (i = 0; i < activeNum; i++) {
				sumTMWidth = sumTMWidth + transNameWidth(i);
			}

			sumWidth = sumWidth + sumTMWidth;

			// The name images are compressed only when the start offset plus every name's slot
			// width is wider than the configured screen size.
			if(sumWidth > xmlData.getSize()) {
				int[] adtWidth = {0, 0, 0, 0, 0};//実際乗り換え案内に使用する幅
				int addWidth = trans;

				int adjustWidth = 0;
				boolean adlBoo = false;
				//調整1 均等に圧力をかける
				for(i = 0; i < trans; i++) {
					// Each name's drawn width starts as its full slot width minus an equal share
					// of the overflow, minus the rate(81) mark and gap allowance. With 3 transfers
					// overflowing by 90, each name loses 30 before the minimum check.
					adtWidth[i] = transNameWidth(i) - ((sumWidth - xmlData.getSize()) / trans) - rate(81);
				}

				// Each pass pins the first name found below rate(88) to rate(88) and spreads the
				// width it took back over the names still free. The loop stops when none is below
				// the minimum, or when only one free name remains.
				while(adlBoo == false){
					for(i = 0; i < trans; i++) {
						//最小幅に達したものは縮めない
						if(adtWidth[i] != rate(88)) {
							// Integer division drops the remainder of the spread, so the combined
							// width can overshoot the screen by a few pixels.
							adtWidth[i] = adtWidth[i] -  (adjustWidth / addWidth);
						}
					}
					adlBoo = true;
					for(i = 0; i < trans; i++) {
						if(adtWidth[i] < rate(88)) {
							// Once addWidth reaches 1, a name under the minimum is left as it is
							// so the loop can end; that last name may stay narrower than rate(88).
							if(addWidth > 1) {
								adjustWidth = rate(88) - adtWidth[i];
								adtWidth[i] = rate(88);//ぎゅうぎゅう詰めは構わないが88以下にはしない
								addWidth--;
								adlBoo = false;
								break;
							}
						}
					}
				}

				for(i = 0; i < trans; i++) {
					transferView(i, drawX, 590, adtWidth[i], transNameHeight(i));
					// Each slot advances by the name width plus rate(81), matching the allowance
					// taken off in the first pass.
					drawX = drawX + adtWidth[i] + rate(81);
				}
			}else {
				for(i = 0; i < trans; i++) {
					// transNameWidth already includes rate(81), so it is taken off here for the
					// image and added back in the next step.
					transferView(i, drawX, 590, transNameWidth(i) - rate(81), transNameHeight(i));
					drawX = drawX + transNameWidth(i);
				}
			}
		}



		/**
		 * ここには乗換案内関連の処理をする関数を登録します。
		 */
		public void transferView(int plasce, int drawX, int drawY, int nwidth, int nheight) {
			int markNum = 0;


			// Each mark type reads the logo and colour again for the same slot, so all fields
			// describe one transfer as long as stNum, num and the pass number do not change during
			// the draw.
			if (selectTransMarc(plasce) == 0) {//0は基本的な円
				//円(外線)
				textFont(fontData.getFontE5()); //英語フォント
				noFill();
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				strokeWeight(rate(14));
				// rate() scales drawY and its offset together, but drawX is already scaled by
				// the caller and only its offset goes through rate().
				ellipse(drawX + rate(31), rate(drawY + 31), rate(47), rate(47));
				//路線の目印(記号、略称など)
				fill(0);
				if (selectTransLogo(plasce).length() == 2) {//2文字の時
					textSize(rate(16));
					text(selectTransLogo(plasce), drawX + rate(31), rate(drawY + 36));
				} else {
					textSize(rate(28));
					text(selectTransLogo(plasce), drawX + rate(31), rate(drawY + 40));
					// Logos that are not two characters long are drawn a second time with a
					// one-pixel halo to make them look bold.
					boldfont(selectTransLogo(plasce), drawX + rate(31), rate(drawY + 40));
				}

			} else if (selectTransMarc(plasce) == 1) {//新幹線ロゴの時
				image(getImage.getRail(), drawX, rate(drawY), rate(62), rate(62));//新幹線ロゴの連結

			} else if (selectTransMarc(plasce) == 2) {//長方形
				//長方形(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(drawX, rate(drawY), rate(62), rate(62));

			} else if (selectTransMarc(plasce) == 3) {//四角
				//四角(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(drawX, rate(drawY + 2), rate(58), rate(58), rate(10));

				// If the average of the line colour's channels is above 150 the logo is drawn in
				// dark grey, otherwise in white, so it stays readable on light and dark fills.
				if (((selectTransColorR(plasce) + selectTransColorG(plasce) + selectTransColorB(plasce)) / 3) > 150) {
					fill(60);
				} else {
					fill(255);
				}

				// Two-character logos that contain M or W use a smaller size so the wide letter
				// fits inside the square.
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(30));
					text(selectTransLogo(plasce), drawX + rate(28), rate(drawY + 40));
				} else {
					textSize(rate(36));
					text(selectTransLogo(plasce), drawX + rate(28), rate(drawY + 42));
				}

			} else if (selectTransMarc(plasce) == 4) {//四角レイヤー型
				//長方形(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(drawX, rate(drawY + 2), rate(58), rate(58));

				image(getImage.getSeibu_layer(), drawX, rate(drawY + 2), rate(58), rate(58));


				textFont(fontData.getFontE6()); //英語フォント
				noStroke();
				fill(0);
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(16));
					text(selectTransLogo(plasce), drawX + rate(29), rate(drawY + 22));
				} else {
					textSize(rate(26));
					text(selectTransLogo(plasce), drawX + rate(29), rate(drawY + 25));
				}

			} else if (selectTransMarc(plasce) == 5) {//四角枠モード
				//長方形(外線)
				strokeWeight(rate(4));
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				fill(255);
				rect(drawX, rate(drawY + 2), rate(58), rate(58), rate(12));
				//文字
				fill(0);
				noStroke();
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(30));
					text(selectTransLogo(plasce), drawX + rate(29), rate(drawY + 41));
				} else {
					textSize(rate(40));
					text(selectTransLogo(plasce), drawX + rate(29), rate(drawY + 45));
				}

			} else if (selectTransMarc(plasce) == 6) {//枠円
				//円(外線)
				textFont(fontData.getFontE5()); //英語フォント
				noFill();
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				strokeWeight(rate(4));
				ellipse(drawX + rate(31), rate(drawY + 31), rate(58), rate(58));
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(28));
					text(selectTransLogo(plasce), drawX + rate(31), rate(drawY + 40));
				} else {
					textSize(rate(38));
					text(selectTransLogo(plasce), drawX + rate(31), rate(drawY + 43));
				}

			}else {//それ以外の時または列車マークを設定しなかった時
				image(
					getImage.getMarc(selectTransMarcNum(plasce)), drawX, rate(drawY), rate(62), rate(62));//未指定の時
			}

			//列車名
			image(getImage.getTrNameImageCar(selectTransMarcNum(plasce)), drawX + rate(66), rate(drawY), nwidth, nheight);
			//アルファベット表示
			if (getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)).width > nwidth) {
				image(getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)), drawX + rate(66), rate(drawY + 43), nwidth, rate(25));
			} else {
				image(getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)), drawX + rate(66), rate(drawY + 43), getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)).width, rate(25));
			}

		}

		/**
		 * <p>乗換駅の処理をまとめて行う関数です。</p>
		 * @param index 何番目の乗換を読み込むかを指定します。
		 * @return マークの画像番号
		 */
		public int selectTransMarcNum(int index) { //変数番号からマークの画像番号を引き出す
			// Slots 0 to 4 map to transfer fields 1 to 5 of the current station row. Any other
			// slot gives 1, unlike the colour lookups, which give 0.
			switch (index) {
			case 0:
				return xmlData.getTrans1(stNum + num + xmlData.getPassNum());
			case 1:
				return xmlData.getTrans2(stNum + num + xmlData.getPassNum());
			case 2:
				return xmlData.getTrans3(stNum + num + xmlData.getPassNum());
			case 3:
				return xmlData.getTrans4(stNum + num + xmlData.getPassNum());
			case 4:
				return xmlData.getTrans5(stNum + num + xmlData.getPassNum());

			default:
				return 1;
			}
		}

		/**
		 * 乗換駅の記号などを読み込みます。
		 * @param index 何番目の乗換
		 * @return 線路記号などを表す文字列
		 */
		public String selectTransLogo(int index) { //変数番号から表示する線路記号を引き出す

			switch (index) {
			case 0:
				return xmlData.getTrLogo(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTrLogo(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTrLogo(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTrLogo(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTrLogo(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

			default:
				return "";
			}

		}

		/**
		 * Any other slot gives mark type 1, which draws the rail logo image.
		 */
		public int selectTransMarc(int index) { //変数番号から路線マークの種類を引き出す
			switch (index) {
			case 0:
				return xmlData.getMarc(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getMarc(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getMarc(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getMarc(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getMarc(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 1;
			}

		}

		//rgbの変換R
		public int selectTransColorR(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_r(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_r(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_r(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_r(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_r(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		//rgbの変換G
		public int selectTransColorG(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_g(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_g(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_g(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_g(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_g(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		//rgbの変換B
		public int selectTransColorB(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_b(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_b(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_b(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_b(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_b(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		/**
		 * 文字を重ねる処理をします。<br>
		 * この関数では指定した文字列に対して重ね処理をします。
		 * @param code 文字列
		 * @param x x方向
		 * @param y y方向
		 */
		public void boldfont(String code, int x , int y) {
			text(code, x - 1 , y);//左
			text(code, x + 1, y);//右
			text(code, x, y + 1);//下
			text(code, x, y - 1);//上

			text(code, x + 1, y + 1);//右下
			text(code, x + 1, y - 1);//右上
			text(code, x - 1, y + 1);//左下
			text(code, x - 1, y - 1);//左上
		}

		//列車のりかえの有無
		/**
		 * <p>この関数は列車のりかえがあるか判別する関数です。</p>
		 * @param index 何番目
		 * @return のりかえがあればtrue
		 */
		public boolean transferExist(int index){
			// Only the value -1 means no transfer. Any slot outside 0 to 4 counts as existing, so
			// callers must keep the index below 5.
			switch (index) {
			case 0://直接入れる
				if(xmlData.getTrans1(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 1:
				if(xmlData.getTrans2(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 2:
				if(xmlData.getTrans3(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 3:
				if(xmlData.getTrans4(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 4:
				if(xmlData.getTrans5(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;

			default:
				break;
			}
			return true;
		}

		//乗換の文字列がなんぴくせるかを判別する関数
		public int transNameWidth(int plasce) {
			// The width includes rate(81) for the mark and the gap that follows it. Slots outside
			// 0 to 4 give 0.
			switch (plasce) {
			case 0:
				return getImage.getTrNameImageCar(xmlData.getTrans1(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 1:
				return getImage.getTrNameImageCar(xmlData.getTrans2(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 2:
				return getImage.getTrNameImageCar(xmlData.getTrans3(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 3:
				return getImage.getTrNameImageCar(xmlData.getTrans4(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 4:
				return getImage.getTrNameImageCar(xmlData.getTrans5(stNum + num + xmlData.getPassNum())).width + rate(81);
			default:
				return 0;
			}
		}

		//乗換の文字列の高さを判別する関数
		public int transNameHeight(int plasce) {
			switch (plasce) {
			case 0:
				return getImage.getTrNameImageCar(xmlData.getTrans1(stNum + num + xmlData.getPassNum())).height;
			case 1:
				return getImage.getTrNameImageCar(xmlData.getTrans2(stNum + num + xmlData.getPassNum())).height;
			case 2:
				return getImage.getTrNameImageCar(xmlData.getTrans3(stNum + num + xmlData.getPassNum())).height;
			case 3:
				return getImage.getTrNameImageCar(xmlData.getTrans4(stNum + num + xmlData.getPassNum())).height;
			case 4:
				return getImage.getTrNameImageCar(xmlData.getTrans5(stNum + num + xmlData.getPassNum())).height;
			default:
				return 0;
			}
		}
		// Seibu badge outline, offset by (x, y)
		public void seibu(int x,int y)
		{
			beginShape();
			vertex(rate(4)+x, rate(51)+y);
			vertex(rate(16)+x, rate(37)+y);
			vertex(rate(12)+x, rate(37)+y);
			vertex(rate(9)+x, rate(29)+y);
			vertex(rate(9)+x, rate(8)+y);
			vertex(rate(10)+x, rate(5)+y);
			vertex(rate(14)+x, rate(1)+y);
			vertex(rate(38)+x, rate(1)+y);
			vertex(rate(42)+x, rate(5)+y);
			vertex(rate(43)+x, rate(8)+y);
			vertex(rate(43)+x, rate(30)+y);
			vertex(rate(40)+x, rate(37)+y);
			vertex(rate(36)+x, rate(37)+y);
			vertex(rate(48)+x, rate(51)+y);
			vertex(rate(42)+x, rate(51)+y);
			vertex(rate(34)+x, rate(42)+y);
			vertex(rate(19)+x, rate(42)+y);
			vertex(rate(11)+x, rate(51)+y);
			vertex(rate(4)+x, rate(51)+y);
			endShape();
		}

		public void meetingTrans()
		{
			// Drawn only when the platform value for this row is 2 or 3; any other value draws
			// nothing. The index is stNum + num + getPassNum(), so the same car box shows a
			// different station as stNum or the pass count changes.
			if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==2)
			{
				carview_meeting(260);
				textFont(fontData.getFont7());
				textAlign(LEFT);
				// The name width is measured once with font7 at the current size, before the loop
				// sets the size to rate(40). The centring offset therefore follows that
				// measurement, not the widths summed into buf.
				int _nameWidth = (int)textWidth(xmlData.getTrName(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				char str[];
				int buf=0;
				str = xmlData.getTrName(xmlData.getM_trans(stNum+num+xmlData.getPassNum())).toCharArray();
				// Characters are placed one by one, with buf adding each measured width in
				// 1280-wide units (divided by the rate, since rate() scales it again), so the
				// outline pass and the black pass share one x for every glyph. An empty name draws
				// nothing but the logo.
				for(int i=0;i<str.length;i++)
				{// white outline around each character, then the character in black
					textSize(rate(40));
					fill(255);
					// The eight white copies sit at offsets of 2 in x and y around the black glyph
					// and form a halo. The black copy must come last so it lands on top.
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(297));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(297));
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(299));
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(295));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(295));
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(295));
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(299));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(299));
					fill(0);
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(297));
					buf=buf+(int)(textWidth(str[i])/xmlData.getRate());
				}
				textFont(fontData.getFontE6());
				// Commas in the romanised name become spaces before drawing. The line starts at
				// the same left edge as the main name, because it reuses _nameWidth from that name
				// and not its own width.
				char str2[] = xmlData.getTrNameRoma(xmlData.getM_trans(stNum+num+xmlData.getPassNum())).replaceAll(","," ").toCharArray();
				buf=0;
				for(int i=0;i<str2.length;i++)
				{
					textSize(rate(24));
					fill(255);
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(315));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(315));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(317));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(313));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(313));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(313));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(317));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(317));
					fill(0);
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(315));
					buf=buf+(int)(textWidth(str2[i])/xmlData.getRate());
				}
				textAlign(CENTER);
				// getMarc picks the badge style: 0 is a ring with logo text, 1 is the rail image,
				// 2 is a plain square, 3 is a rounded square, 4 is the seibu outline, and 5 is an
				// outlined square. Any other value falls back to an image looked up by the
				// transfer index.
				if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==0)
				{
					fill(255);
					stroke(255);
					strokeWeight(rate(12));
					// The white ring is drawn first at 44 and the coloured ring then at 40 with
					// the same stroke weight, so a white rim shows outside the coloured one.
					ellipse(rate(631-(_nameWidth/2)),rate(288), rate(44), rate(44));
					noFill();
					stroke(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					strokeWeight(rate(12));
					ellipse(rate(631-(_nameWidth/2)),rate(288), rate(40), rate(40));
					fill(0);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(296));
					// Text is drawn and then boldfont is called at the same spot, so the logo is
					// rendered twice at one position.
					boldfont(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(296));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==1)
				{//国鉄
					// Image badges sit at x = 639 - half the width - 34 and are 52 square. Their
					// left edge is 8 to the left of the text badges' centre x of 631 - half the
					// width.
					image(getImage.getRail(),rate(639-(_nameWidth/2)-34),rate(263),rate(50+2),rate(50+2));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==2)
				{
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					noStroke();
					rect(rate(639-(_nameWidth/2)-34),rate(263),rate(50+2),rate(50+2));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==3)
				{
					noStroke();
					fill(255);
					rect(rate(639-(_nameWidth/2)-34),rate(263),rate(50+2),rate(50+2),rate(9));
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					// The inner rect starts 2 further in on each side and is 4 smaller (48 against
					// 52), leaving a white border 2 wide.
					rect(rate(641-(_nameWidth/2)-34),rate(265),rate(50-2),rate(50-2),rate(9));

					// The logo text colour depends on the mean of the line's r, g and b. For
					// example (200, 200, 60) gives 460 / 3 = 153, which is above 150, so the text
					// is dark grey 60; a darker line colour gets white text. The division is
					// integer, so 452 / 3 = 150 is not above 150.
					if((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))+xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))+xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())))/3>150)
						fill(60);
					else
						fill(255);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(296));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==4)
				{//西武
					noStroke();
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					// The outline is filled in the line colour first, then the layer image is
					// drawn over it at the same origin and size, so the image must keep its
					// transparent areas for the colour to show through.
					seibu(rate(639-(_nameWidth/2)-34),rate(263));

					image(getImage.getSeibu_layer2(),rate(639-(_nameWidth/2)-34),rate(263),rate(50+2),rate(50+2));
					fill(0);
					textSize(rate(14));
					// The logo text is drawn at size 14 and placed higher, at 281, than in the
					// other styles; the textSize set here stays in effect for later drawing.
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(281));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==5)
				{
					stroke(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					fill(255);
					strokeWeight(rate(4));
					rect(rate(641-(_nameWidth/2)-34),rate(265),rate(50-2),rate(50-2),rate(10));
					noStroke();
					fill(0);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(296));
				}
				else
					image(getImage.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(639-(_nameWidth/2)-34),rate(263),rate(50+2),rate(50+2));

			}
			else if(xmlData.getPlatform(stNum+num+xmlData.getPassNum())==3)
			{

				// This branch repeats platform 2 with every y shifted by 215 (297 to 512, 263 to
				// 478, 288 to 503). A change to one branch's layout has to be copied to the other
				// with that offset.
				carview_meeting(475);
				textFont(fontData.getFont7());
				fill(0);

				textAlign(LEFT);
				int _nameWidth = (int)textWidth(xmlData.getTrName(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				char str[];
				int buf=0;
				str = xmlData.getTrName(xmlData.getM_trans(stNum+num+xmlData.getPassNum())).toCharArray();
				for(int i=0;i<str.length;i++)
				{
					textSize(rate(40));
					fill(255);
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(512));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(512));
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(514));
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(510));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(510));
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(510));
					text(str[i],rate(639-(_nameWidth/2)+26+buf+2),rate(514));
					text(str[i],rate(639-(_nameWidth/2)+26+buf-2),rate(514));
					fill(0);
					text(str[i],rate(639-(_nameWidth/2)+26+buf),rate(512));
					buf=buf+(int)(textWidth(str[i])/xmlData.getRate());
				}
				textFont(fontData.getFontE6());
				char str2[] = xmlData.getTrNameRoma(xmlData.getM_trans(stNum+num+xmlData.getPassNum())).replaceAll(","," ").toCharArray();
				buf=0;

				for(int i=0;i<str2.length;i++)
				{
					textSize(rate(24));
					fill(255);
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(530));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(530));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(532));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(528));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(528));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(528));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf+2),rate(532));
					text(str2[i],rate(639-(_nameWidth/2)+26+buf-2),rate(532));
					fill(0);
					text(str2[i],rate(639-(_nameWidth/2)+26+buf),rate(530));
					buf=buf+(int)(textWidth(str2[i])/xmlData.getRate());
				}
				textAlign(CENTER);
				if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==0)
				{
					fill(255);
					stroke(255);
					strokeWeight(rate(12));
					ellipse(rate(631-(_nameWidth/2)),rate(503), rate(44), rate(44));
					noFill();
					stroke(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					strokeWeight(rate(12));
					ellipse(rate(631-(_nameWidth/2)),rate(503), rate(40), rate(40));
					fill(0);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(511));
					boldfont(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(511));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==1)
				{//国鉄
					image(getImage.getRail(),rate(639-(_nameWidth/2)-34),rate(478),rate(50+2),rate(50+2));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==2)
				{
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					noStroke();
					rect(rate(639-(_nameWidth/2)-34),rate(478),rate(50+2),rate(50+2));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==3)
				{
					noStroke();
					fill(255);
					rect(rate(639-(_nameWidth/2)-34),rate(478),rate(50+2),rate(50+2),rate(9));
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					rect(rate(641-(_nameWidth/2)-34),rate(480),rate(50-2),rate(50-2),rate(9));

					if((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))+xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))+xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())))/3>150)
						fill(60);
					else
						fill(255);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(511));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==4)
				{//西武
					noStroke();
					fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					seibu(rate(639-(_nameWidth/2)-34),rate(478));
					image(getImage.getSeibu_layer2(),rate(639-(_nameWidth/2)-34),rate(478),rate(50+2),rate(50+2));

					fill(0);
					textSize(rate(14));
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(496));
				}
				else if(xmlData.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))==5)
				{
					stroke(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
					fill(255);
					strokeWeight(rate(4));
					rect(rate(641-(_nameWidth/2)-34),rate(480),rate(50-2),rate(50-2),rate(10));
					noStroke();
					fill(0);
					text(xmlData.getTrLogo(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(631-(_nameWidth/2)),rate(511));

				}
				else
					image(getImage.getMarc(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),rate(639-(_nameWidth/2)-34),rate(478),rate(50+2),rate(50+2));

			}
		}
		
		public void carview_meeting(int y) {
				// Uses a fixed split at slot 5 instead of homelength/2. A train ending before slot
				// 5 is drawn forward; one starting after slot 4 is drawn backward.
				if(xmlData.getM_organization(stNum+num+xmlData.getPassNum())+xmlData.getM_stop(stNum+num+xmlData.getPassNum())-1 < 5) {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i<xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum());
							i++) {
							view(i, 0, y, MEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					
					}
				}
				else if (xmlData.getM_stop(stNum+num+xmlData.getPassNum())>4) {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum())-1;
							i>=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i--) {
							view(i, 0, y, MEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}
				else {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i<5;
							i++) {
							view(i, 0, y, MEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					
					}
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum())-1;
							i>=5;
							i--) {
							view(i, 0, y, MEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}
			}
				
		public void carview() {
				// Cars lying wholly before the midpoint (homelength/2) are drawn front to back;
				// cars wholly past it are drawn back to front; a train spanning it is drawn in two
				// passes that meet at the midpoint.
				if(xmlData.getOrganization()+xmlData.getStop(stNum+num+xmlData.getPassNum())-1 < xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2) {
				// With ascending 0 the numbering counts up from 1, otherwise down from
				// organization. For example, organization 4 gives 1,2,3,4 or 4,3,2,1 in drawing
				// order.
				if(xmlData.getAscending()==0)
					this.count=0;
				else
					this.count=xmlData.getOrganization()+1;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i<xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization();
							i++) {
						if(xmlData.getAscending()==0)
							count++;
						else
							count--;
						// Only the car whose number equals getNo() is drawn with viewBig, and only
						// when x is 0, raised 20 pixels.
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, NOMEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}else if(xmlData.getStop(stNum+num+xmlData.getPassNum()) > xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2-1){
				if(xmlData.getAscending()==0)
					this.count=xmlData.getOrganization()+1;
				else
					this.count=0;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization()-1;
							i>=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i--) {
						if(xmlData.getAscending()==0)
							count--;
						else
							count++;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, NOMEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}else {
					if(xmlData.getAscending()==0)
						this.count=0;
					else
						this.count=xmlData.getOrganization()+1;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i<xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2;
							i++) {
						if(xmlData.getAscending()==0)
							count++;
						else
							count--;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, NOMEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}

					// The second half restarts its count from the opposite end, so the two halves
					// number the cars toward each other.
					if(xmlData.getAscending()==0)
						this.count=xmlData.getOrganization()+1;
					else
						this.count=0;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization()-1;
							i>=xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2;
							i--) {
						if(xmlData.getAscending()==0)
							count--;
						else
							count++;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, NOMEETING,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
		}

		// Resets count to its starting value after drawing.
		if(xmlData.getAscending()==0)
			this.count=0;
		else
			this.count=xmlData.getOrganization()+1;
	}

        /**
         * 起文字显示方向（正向，逆向）
         * @param index 第几站
         * @param y 文字y坐标
         * @param mat 显示的数字
         */
        public void textview(int index, int y, int mat){
            // Influence 0 lays the stations out from the right edge leftwards, so index 0 sits at
            // the largest x. Any other value uses the mirrored table, with index 0 at the left.
            if(xmlData.getInfluence() == 0){
                // The station count picks the column table. Only even counts from 2 to 16 have a
                // table. Any other count, or an index at or past the count, falls through every
                // switch and draws nothing.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==16) {
                    switch (index) {
                        case 0:
                            // Raw positions are in design units and pass through rate before
                            // drawing; y goes through rate as well. Keep new columns in the same
                            // units.
                            text(mat, rate(1217), rate(y));
                            break;
                        case 1:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 2:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 3:
                            text(mat, rate(995), rate(y));
                            break;
                        case 4:
                            text(mat, rate(917), rate(y));
                            break;
                        case 5:
                            text(mat, rate(839), rate(y));
                            break;
                        case 6:
                            text(mat, rate(758), rate(y));
                            break;
                        case 7:
                            text(mat, rate(680), rate(y));
                            break;
                        case 8:
                            text(mat, rate(601), rate(y));
                            break;
                        case 9:
                            text(mat, rate(521), rate(y));
                            break;
                        case 10:
                            text(mat, rate(442), rate(y));
                            break;
                        case 11:
                            text(mat, rate(368), rate(y));
                            break;
                        case 12:
                            text(mat, rate(288), rate(y));
                            break;
                        case 13:
                            text(mat, rate(212), rate(y));
                            break;
                        case 14:
                            text(mat, rate(137), rate(y));
                            break;
                        case 15:
                            text(mat, rate(63), rate(y));
                            break;
                    }
                }else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==14){
                    // The 14-station table reuses the 16-station columns without the outermost
                    // pair (1217 and 63). The row therefore stays centred on the same grid.
                    switch (index) {
                        case 0:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 1:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 2:
                            text(mat, rate(995), rate(y));
                            break;
                        case 3:
                            text(mat, rate(917), rate(y));
                            break;
                        case 4:
                            text(mat, rate(839), rate(y));
                            break;
                        case 5:
                            text(mat, rate(758), rate(y));
                            break;
                        case 6:
                            text(mat, rate(680), rate(y));
                            break;
                        case 7:
                            text(mat, rate(601), rate(y));
                            break;
                        case 8:
                            text(mat, rate(521), rate(y));
                            break;
                        case 9:
                            text(mat, rate(442), rate(y));
                            break;
                        case 10:
                            text(mat, rate(368), rate(y));
                            break;
                        case 11:
                            text(mat, rate(288), rate(y));
                            break;
                        case 12:
                            text(mat, rate(212), rate(y));
                            break;
                        case 13:
                            text(mat, rate(137), rate(y));
                            break;
                    }
                } else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==12){
                    switch (index){
                        // From 12 stations down, the spacing widens as the count drops: roughly 91
                        // units at 12, 108 at 10, 135 at 8, 181 at 6, 270 at 4 and 540 at 2. This
                        // lets fewer stations fill the same width.
                        case 0: text(mat,rate(1144),rate(y)); break;
                        case 1: text(mat,rate(1054),rate(y)); break;
                        case 2: text(mat,rate(963),rate(y)); break;
                        case 3: text(mat,rate(872),rate(y)); break;
                        case 4: text(mat,rate(779),rate(y)); break;
                        case 5: text(mat,rate(686),rate(y)); break;
                        case 6: text(mat,rate(594),rate(y)); break;
                        case 7: text(mat,rate(502),rate(y)); break;
                        case 8: text(mat,rate(411),rate(y)); break;
                        case 9: text(mat,rate(319),rate(y)); break;
                        case 10: text(mat,rate(234),rate(y)); break;
                        case 11: text(mat,rate(144),rate(y)); break;
                    }
                } else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==10){
                    switch (index){
                        case 0: text(mat,rate(1128),rate(y)); break;
                        case 1: text(mat,rate(1022),rate(y)); break;
                        case 2: text(mat,rate(915),rate(y)); break;
                        case 3: text(mat,rate(806),rate(y)); break;
                        case 4: text(mat,rate(695),rate(y)); break;
                        case 5: text(mat,rate(583),rate(y)); break;
                        case 6: text(mat,rate(473),rate(y)); break;
                        case 7: text(mat,rate(364),rate(y)); break;
                        case 8: text(mat,rate(257),rate(y)); break;
                        case 9: text(mat,rate(150),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==8){
                    switch (index){
                        case 0: text(mat,rate(1115),rate(y)); break;
                        case 1: text(mat,rate(980),rate(y)); break;
                        case 2: text(mat,rate(845),rate(y)); break;
                        case 3: text(mat,rate(709),rate(y)); break;
                        case 4: text(mat,rate(571),rate(y)); break;
                        case 5: text(mat,rate(435),rate(y)); break;
                        case 6: text(mat,rate(299),rate(y)); break;
                        case 7: text(mat,rate(166),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==6){
                    switch (index){
                        case 0: text(mat,rate(1092),rate(y)); break;
                        case 1: text(mat,rate(911),rate(y)); break;
                        case 2: text(mat,rate(730),rate(y)); break;
                        case 3: text(mat,rate(550),rate(y)); break;
                        case 4: text(mat,rate(368),rate(y)); break;
                        case 5: text(mat,rate(189),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==4){
                    switch (index){
                        case 0: text(mat,rate(1047),rate(y)); break;
                        case 1: text(mat,rate(775),rate(y)); break;
                        case 2: text(mat,rate(505),rate(y)); break;
                        case 3: text(mat,rate(235),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==2){
                    switch (index){
                        case 0: text(mat,rate(911),rate(y)); break;
                        case 1: text(mat,rate(371),rate(y)); break;
                    }
                }

            }else{
                // The tables here hold the same positions as the influence 0 tables, in reverse
                // order. When a position is edited, change it in both places or the two directions
                // will no longer line up.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==16) {
                    switch (index) {
                        case 0:
                            text(mat, rate(63), rate(y));
                            break;
                        case 1:
                            text(mat, rate(137), rate(y));
                            break;
                        case 2:
                            text(mat, rate(212), rate(y));
                            break;
                        case 3:
                            text(mat, rate(288), rate(y));
                            break;
                        case 4:
                            text(mat, rate(368), rate(y));
                            break;
                        case 5:
                            text(mat, rate(442), rate(y));
                            break;
                        case 6:
                            text(mat, rate(521), rate(y));
                            break;
                        case 7:
                            text(mat, rate(601), rate(y));
                            break;
                        case 8:
                            text(mat, rate(680), rate(y));
                            break;
                        case 9:
                            text(mat, rate(758), rate(y));
                            break;
                        case 10:
                            text(mat, rate(839), rate(y));
                            break;
                        case 11:
                            text(mat, rate(917), rate(y));
                            break;
                        case 12:
                            text(mat, rate(995), rate(y));
                            break;
                        case 13:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 14:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 15:
                            text(mat, rate(1217), rate(y));
                            break;
                    }
                }
                // The 16-station and 14-station tests cannot both match for one station, so only
                // one table is applied.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==14) {
                    switch (index) {

                        // Index 0 starts at 137 here because the 14-station row omits the 63
                        // column used by 16 stations.
                        case 0:
                            text(mat, rate(137), rate(y));
                            break;
                        case 1:
                            text(mat, rate(212), rate(y));
                            break;
                        case 2:
                            text(mat, rate(288), rate(y));
                            break;
                        case 3:
                            text(mat, rate(368), rate(y));
                            break;
                        case 4:
                            text(mat, rate(442), rate(y));
                            break;
                        case 5:
                            text(mat, rate(521), rate(y));
                            break;
                        case 6:
                            text(mat, rate(601), rate(y));
                            break;
                        case 7:
                            text(mat, rate(680), rate(y));
                            break;
                        case 8:
                            text(mat, rate(758), rate(y));
                            break;
                        case 9:
                            text(mat, rate(839), rate(y));
                            break;
                        case 10:
                            text(mat, rate(917), rate(y));
                            break;
                        case 11:
                            text(mat, rate(995), rate(y));
                            break;
                        case 12:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 13:
                            text(mat, rate(1150), rate(y));
                            break;
                    }
                } else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==12){
                    switch (index) {
                        case 0: text(mat,rate(144),rate(y)); break;
                        case 1: text(mat,rate(234),rate(y)); break;
                        case 2: text(mat,rate(319),rate(y)); break;
                        case 3: text(mat,rate(411),rate(y)); break;
                        case 4: text(mat,rate(502),rate(y)); break;
                        case 5: text(mat,rate(594),rate(y)); break;
                        case 6: text(mat,rate(686),rate(y)); break;
                        case 7: text(mat,rate(779),rate(y)); break;
                        case 8: text(mat,rate(872),rate(y)); break;
                        case 9: text(mat,rate(963),rate(y)); break;
                        case 10: text(mat,rate(1054),rate(y)); break;
                        case 11: text(mat,rate(1144),rate(y)); break;
                    }
                } else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==10){
                    switch (index){
                        case 0: text(mat,rate(150),rate(y)); break;
                        case 1: text(mat,rate(257),rate(y)); break;
                        case 2: text(mat,rate(364),rate(y)); break;
                        case 3: text(mat,rate(473),rate(y)); break;
                        case 4: text(mat,rate(583),rate(y)); break;
                        case 5: text(mat,rate(695),rate(y)); break;
                        case 6: text(mat,rate(806),rate(y)); break;
                        case 7: text(mat,rate(915),rate(y)); break;
                        case 8: text(mat,rate(1022),rate(y)); break;
                        case 9: text(mat,rate(1128),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==8){
                    switch (index){
                        case 0: text(mat,rate(166),rate(y)); break;
                        case 1: text(mat,rate(299),rate(y)); break;
                        case 2: text(mat,rate(435),rate(y)); break;
                        case 3: text(mat,rate(571),rate(y)); break;
                        case 4: text(mat,rate(709),rate(y)); break;
                        case 5: text(mat,rate(845),rate(y)); break;
                        case 6: text(mat,rate(980),rate(y)); break;
                        case 7: text(mat,rate(1115),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==6){
                    switch (index){
                        case 0: text(mat,rate(189),rate(y)); break;
                        case 1: text(mat,rate(368),rate(y)); break;
                        case 2: text(mat,rate(550),rate(y)); break;
                        case 3: text(mat,rate(730),rate(y)); break;
                        case 4: text(mat,rate(911),rate(y)); break;
                        case 5: text(mat,rate(1092),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==4){
                    switch (index){
                        case 0: text(mat,rate(235),rate(y)); break;
                        case 1: text(mat,rate(505),rate(y)); break;
                        case 2: text(mat,rate(775),rate(y)); break;
                        case 3: text(mat,rate(1047),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==2){
                    switch (index){
                        case 0: text(mat,rate(371),rate(y)); break;
                        case 1: text(mat,rate(911),rate(y)); break;
                    }
                }
            }
        }
        //向左移动，到达后开始计时
        public void move(){
            // While x is still positive the box is sliding left and the arrival timer is held at
            // 0. Once x reaches 0, the same calls advance the timer instead.
            if(x >0){
                timetmp = 0;
                // The step grows tmp, and x is recomputed from it, so x only shrinks. Far out (x
                // above 600) it jumps 30 per call. For x from 50 to 600 the step is 5% of x, so it
                // slows on approach: at x = 400, tmp grows by 20. Below 50 the step is a fixed
                // 2.08, which keeps it from stalling near 0.
                if(x>600) tmp +=30f;
                else if(x<50) tmp +=2.08f;
                else if(x<45) tmp +=2.16f;
                else if(x<40) tmp +=2.24f;
                else if(x<35) tmp +=2.32f;
                else if(x<30) tmp +=2.4f;
                else if(x<25) tmp +=2.48f;
                else if(x<20) tmp +=2.56f;
                else tmp += x*0.05f;
                // The position is always derived from 1169 minus the accumulated distance, not
                // from the previous x. Resetting tmp to 0 restarts the slide at 1169. Example: tmp
                // = 30 gives x = 1139.
                x = 1169 - (int) tmp;
                // This clamp is what ends the motion. Without it x could go negative, and the
                // float step would never land exactly on 0.
                if(x < 0 ) x = 0;
            }else{
                // After arrival the timer counts one per call.
                timetmp ++;
                // The timer wraps after 71 calls at rest (values 0 to 70). It keeps cycling for as
                // long as x stays at 0.
                if(timetmp > 70) {
                    timetmp = 0;
                }
            }
        }

		/**
		 * Draws one car box with its top-left corner at (xx, yy). plus widens every right-hand x,
		 * and selectNum 0 picks the lighter colour set.
		 */
		public void createCarBoxRight1(int xx, int yy, int selectNum, int plus) {
			// 1-1-1 車両のメイン部分
			noStroke();
			// Every selectNum other than 0 uses a shade 50 darker, for example 225 against 175.
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(7 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));		
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(7 + xx), rate(65 + yy));			
			vertex(rate(7 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(7 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			// Starts at y -1, one unit above the reflector's top edge, so this shaded face covers
			// the seam along the left.
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(8 + xx), rate(18 + yy));
			vertex(rate(8 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                // With selectNum 0 the band colour comes from the L_ values,
                                // looked up through getFlag(stNum).
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				// The index is stNum + num + getPassNum(), so with stNum 2, num 1 and passNum 3
				// the colour for entry 6 is used. All three channels summing to 0 means black is
				// taken as "no colour".
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					// Alpha 0 makes the band fully transparent, so the darker body shows through.
					fill(255, 0);
				}
			}
			// Covers the bottom 7 units of the body, from y 58 to 65, and stops one unit inside
			// the right edge at 106.
			beginShape();
			vertex(rate(8 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(8 + xx), rate(65 + yy));
			vertex(rate(8 + xx), rate(58 + yy));

			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			// Runs at y 17, just above the reflector/body boundary at 18, and is drawn lighter
			// than either face.
			line(rate(9 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠
			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(7 + xx), rate(65 + yy));
			// The corner at (0, 47) and the body corner at (7, 65) form the slanted left edge that
			// the shaded face fills.
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}

		/**
		 * Same layout as createCarBoxRight1, but the body's left edge sits at 5 instead of 7, so
		 * the slanted left face is narrower.
		 */
		public void createCarBoxRight2(int xx, int yy, int selectNum, int plus) {
			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(5 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));		
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(5 + xx), rate(65 + yy));			
			vertex(rate(5 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(5 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(6 + xx), rate(18 + yy));
			vertex(rate(6 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(6 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(6 + xx), rate(65 + yy));
			vertex(rate(6 + xx), rate(58 + yy));

			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(7 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠

			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(5 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}


		/**
		 * Left edge at 3, and the top-right corner starts at 102 instead of 100, so both slants
		 * are shallower than in Right1 and Right2.
		 */
		public void createCarBoxRight3(int xx, int yy, int selectNum, int plus) {


			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(102 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(4 + xx), rate(18 + yy));
			vertex(rate(4 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
                                
                        } else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(4 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(4 + xx), rate(65 + yy));
			vertex(rate(4 + xx), rate(58 + yy));
			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(5 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠
			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(102 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}
		/**
		 * Left edge at 1 and top-right corner at 104, the flattest of the four variants.
		 */
		public void createCarBoxRight4(int xx, int yy, int selectNum, int plus) {

			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(1 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(1 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(104 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(2 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(3 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(3 + xx), rate(58 + yy));
			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(4 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠

			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(104 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(1 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();
		}
    
    /**
     * One car box, drawn at an offset. num is added to stNum and xmlData.getPassNum() to pick
     * which transfer colour the band uses.
     */
        
        /**
         * xx and yy shift the box and plus widens it to the right only, because plus is added just
         * to the right-hand x values. selectNum == 0 selects the light palette and the current line
         * colour. Any other value selects the darker palette and the transfer colour. With xx =
         * 10 and plus = 20, the body spans x 11 to 137 before rate().
         */
        public void createCarBoxRight5(int xx, int yy, int selectNum, int plus ) {
            // The drawing order matters, because each shape paints over the one before. The order
            // is body, roof, colour band, highlight line, then outline, so the black outline ends
            // up on top.
            noStroke();
            if ( selectNum == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(1 + xx), rate(18  + yy) );
            vertex( rate(107 + xx + plus), rate(18 + yy) ); 
            vertex( rate(107 + xx + plus), rate(65 + yy) );
            vertex( rate(1  + xx), rate(65  + yy) );
            vertex( rate(1  + xx), rate(18  + yy) );
            endShape();    
            if ( selectNum == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(1 + xx),   rate(0 + yy) );
            vertex( rate(106 + xx + plus), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(18 + yy) );
            vertex( rate(1  + xx),   rate(18 + yy) );
            vertex( rate(1  + xx),   rate(0 + yy) );
            endShape();    
            // Line colour band: current line colour, otherwise the transfer line's colour, or transparent if it has none
            if ( selectNum == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(1 + xx),   rate(58 + yy) );
            vertex( rate(106 + xx + plus), rate(58 + yy) );  
            vertex( rate(106 + xx + plus), rate(65 + yy) );
            vertex( rate(1 + xx),   rate(65 + yy) );
            vertex( rate(1 + xx),   rate(58 + yy) );
            endShape();   
            // The weight of 2 and the black stroke set below are not restored, so later drawing
            // inherits them.
            strokeWeight(2);
            if ( selectNum == 0 ) stroke(255);
            else stroke(205);            
            line( rate(2 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy) );
            stroke(0);
            noFill();
            beginShape();
            // The outline starts at x 0 while the fills start at 1, so the left border sits just
            // outside the filled area.
            vertex( rate(0 + xx), rate(0 + yy) );
            vertex( rate(106 + xx + plus), rate(0 + yy)  );  vertex( rate(107 + xx + plus), rate(18 + yy) );
            vertex( rate(107 + xx + plus), rate(65 + yy) );
            vertex( rate(0 + xx),   rate(65 + yy) );
            vertex( rate(0 + xx),   rate(0 + yy) );
            endShape();   
        }  
          
        /**
         * Left-facing box with a slanted front on the right. Left1, Left2 and Left3 differ only in
         * how deep the slant is. The side face runs from x 99, 101 or 103 out to 106, so the slant
         * is 7, 5 or 3 units deep. The roof's left corner is pulled in by 7 or 5 units.
         */
        public void createCarBoxLeft1(int xx, int yy, int selectNum, int plus ) { 
            noStroke();
            if ( selectNum == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + xx), rate(18  + yy) );
            vertex( rate(100 + xx + plus), rate(18 + yy) ); 
            vertex( rate(100 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65  + yy) );
            vertex( rate(0  + xx), rate(18  + yy) );
            endShape();    
            if ( selectNum == 0 ) fill(245);
            else fill(195);
            beginShape();
            // The roof's right edge slopes from 106 at the top to the body's edge at y 18. The two
            // must match, or a gap or overlap appears.
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            vertex( rate(100  + xx + plus),  rate(18 + yy) );
            vertex( rate(0  + xx), rate(18 + yy) );
            vertex( rate(7  + xx), rate(0  + yy) );
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            endShape();
            // The side face uses a darker grey than both roof and body, which separates the
            // slanted front.
            if ( selectNum == 0 ) fill(195);
            else fill(145);
            beginShape();
            // The side face starts at y -1, one unit above the roof, so no seam is left along the
            // top corner.
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            vertex( rate(106  + xx + plus),  rate(47 + yy) );
            vertex( rate(99  + xx + plus),  rate(65 + yy) );
            vertex( rate(99  + xx + plus),  rate(18 + yy) );
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            endShape();

            // Same band colour rule as the right-facing box. Light boxes take the current line
            // colour; dark boxes take the transfer colour, or none when it sums to zero.
            if ( selectNum == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + xx), rate(58 + yy) );
            // The band stops at 99, where the slanted side face begins, so it does not paint over
            // that face.
            vertex( rate(99 + xx + plus), rate(58 + yy) );  
            vertex( rate(99 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65 + yy) );
            vertex( rate(0  + xx), rate(58 + yy) );
            endShape();   
            strokeWeight(2);
            if ( selectNum == 0 ) stroke(255);
            else stroke(205);              
            // The highlight stops two units short of the body's right edge, so it stays inside the
            // top of the body.
            line( rate(1 + xx), rate(17 + yy), rate(98 + xx + plus), rate(17 + yy) );   
            stroke(0);
            noFill();
            beginShape();
            // The outline runs at x 107, one unit right of the fills at 106, so the stroke frames
            // the shape instead of covering its edge.
            vertex( rate(107 + xx + plus), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(47 + yy) );  
            vertex( rate(100 + xx + plus), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(18 + yy) ); 
            vertex( rate(7 + xx), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(0 + yy) ); 
            endShape();  
        }
            
        /**
         * Same layout as Left1, with the slant's bottom edge at 101/102 instead of 99/100.
         */
        public void createCarBoxLeft2(int xx, int yy, int selectNum, int plus ) {
            noStroke();
            if ( selectNum == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + xx), rate(18  + yy) );
            vertex( rate(102 + xx + plus), rate(18 + yy) ); 
            vertex( rate(102 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65  + yy) );
            vertex( rate(0  + xx), rate(18  + yy) );
            endShape();    
            if ( selectNum == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            // The roof ends at 102 here, matching this variant's body width.
            vertex( rate(102  + xx + plus),  rate(18 + yy) );
            vertex( rate(0  + xx), rate(18 + yy) );
            vertex( rate(7  + xx), rate(0  + yy) );
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            endShape();
            if ( selectNum == 0 ) fill(195);
            else fill(145);
            beginShape();
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            vertex( rate(106  + xx + plus),  rate(47 + yy) );
            vertex( rate(101  + xx + plus),  rate(65 + yy) );
            vertex( rate(101  + xx + plus),  rate(18 + yy) );
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            endShape();

            if ( selectNum == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + xx), rate(58 + yy) );
            vertex( rate(101 + xx + plus), rate(58 + yy) );  
            vertex( rate(101 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65 + yy) );
            vertex( rate(0  + xx), rate(58 + yy) );
            endShape();   
            strokeWeight(2);
            if ( selectNum == 0 ) stroke(255);
            else stroke(205);  
            line( rate(1 + xx), rate(17 + yy), rate(100 + xx + plus), rate(17 + yy) );
            stroke(0);
            noFill();
            beginShape();
            vertex( rate(107 + xx + plus), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(47 + yy) );  
            // The outline's lower slant corner at 102 matches this body's right edge.
            vertex( rate(102 + xx + plus), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(18 + yy) ); 
            vertex( rate(7 + xx), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(0 + yy) );
            endShape();  
        }
            
        /**
         * Same layout as Left1, with the shallowest slant, ending at 103/104. The roof's left
         * corner is also pulled in only 5 units.
         */
        public void createCarBoxLeft3(int xx, int yy, int selectNum, int plus ) {
            noStroke();
            if ( selectNum == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + xx), rate(18  + yy) );
            vertex( rate(104 + xx + plus), rate(18 + yy) ); 
            vertex( rate(104 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65  + yy) );
            vertex( rate(0  + xx), rate(18  + yy) );
            endShape();    
            if ( selectNum == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            vertex( rate(104  + xx + plus),  rate(18 + yy) );
            vertex( rate(0  + xx), rate(18 + yy) );
            // This 5 must match the outline vertex below, or the roof fill and the outline part at
            // the top-left corner.
            vertex( rate(5  + xx), rate(0  + yy) );
            vertex( rate(106 + xx + plus),   rate(0  + yy) );
            endShape();
            if ( selectNum == 0 ) fill(195);
            else fill(145);
            beginShape();
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            vertex( rate(106  + xx + plus),  rate(47 + yy) );
            vertex( rate(103  + xx + plus),  rate(65 + yy) );
            vertex( rate(103  + xx + plus),  rate(18 + yy) );
            vertex( rate(106 + xx + plus),   rate(-1  + yy) );
            endShape();

            if ( selectNum == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + xx), rate(58 + yy) );
            vertex( rate(103 + xx + plus), rate(58 + yy) );  
            vertex( rate(103 + xx + plus), rate(65 + yy) );
            vertex( rate(0  + xx), rate(65 + yy) );
            vertex( rate(0  + xx), rate(58 + yy) );
            endShape();   
            strokeWeight(2);
            if ( selectNum == 0 ) stroke(255);
            else stroke(205);  
            line( rate(1 + xx), rate(17 + yy), rate(102 + xx + plus), rate(17 + yy) );
            stroke(0);
            noFill();
            beginShape();
            vertex( rate(107 + xx + plus), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(47 + yy) );  
            // The outline's lower slant corner at 104 matches this body's right edge.
            vertex( rate(104 + xx + plus), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(65 + yy) );     
            vertex( rate(0 + xx), rate(18 + yy) ); 
            vertex( rate(5 + xx), rate(0 + yy) ); 
            vertex( rate(107 + xx + plus), rate(0 + yy) );
            endShape();  
        }

		/**
		 * Draws one car box at (x, y) in unscaled units; every coordinate passes through rate()
		 * before reaching the canvas. plus widens the right edge by that many units, and
		 * selectNum 0 selects the lighter shade set.
		 */
		public void createCarBoxLeft4(int x, int y, int selectNum, int plus) {

			// car body
			noStroke();
			if (selectNum == 0) fill(225); else fill(175);
			beginShape();
			vertex(rate(0 + x), rate(18 + y));
			// Fills run before the outline so the black stroke drawn last sits on top of every
			// face.
			vertex(rate(106 + x + plus), rate(18 + y));
			vertex(rate(106 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			endShape();
			if (selectNum == 0) fill(245); else fill(195);
			beginShape();
			vertex(rate(106 + x + plus), rate(0 + y));
			vertex(rate(105 + x + plus), rate(18 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(3 + x), rate(0 + y));
			vertex(rate(106 + x + plus), rate(0 + y));
			endShape();
			if (selectNum == 0) fill(195); else fill(145);
			beginShape();
			vertex(rate(106 + x + plus), rate(-1 + y));
			vertex(rate(106 + x + plus), rate(47 + y));
			vertex(rate(104 + x + plus), rate(65 + y));
			vertex(rate(104 + x + plus), rate(18 + y));
			vertex(rate(106 + x + plus), rate(-1 + y));
			endShape();
			
			// リードランプ
			if(selectNum == 0){
				// When selectNum is 0 the lamp strip takes its colour from the entry picked by
				// getFlag(stNum), not from the per-car transition table.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}else if(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) != 0){
				fill(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())));
			}else{
				// Alpha 0 keeps the lamp strip invisible while still drawing the shape, so the
				// outline order below is unchanged.
				fill(255, 0);
			}
			beginShape();
			vertex(rate(0 + x), rate(58 + y));
			vertex(rate(104 + x + plus), rate(58 + y));
			vertex(rate(104 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(58 + y));
			endShape();
			
			strokeWeight(2.0f);
			if (selectNum == 0) stroke(255); else stroke(205);
			// The highlight ends at 103 rather than 105 so it stops short of the sloped right
			// face, which narrows toward the bottom.
			line(rate(1 + x ), rate(17 + y), rate(103 + x + plus), rate(17 + y));
			stroke(0);
			noFill();
			
			beginShape();
			vertex(rate(107 + x + plus), rate(0 + y));
			vertex(rate(107 + x + plus), rate(47 + y));
			vertex(rate(106 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(3 + x), rate(0 + y));
			vertex(rate(107 + x + plus), rate(0 + y));
			endShape();
		}
		
		/**
		 * Same layout as createCarBoxLeft4, but with a square right edge, no separate right-face
		 * shading and a top corner inset by 1 instead of 3.
		 */
		public void createCarBoxLeft5(int x, int y, int selectNum, int plus) {

			// car body
			noStroke();
			if (selectNum == 0) fill(225); else fill(175);
			beginShape();
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(106 + x + plus), rate(18 + y));
			vertex(rate(106 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			endShape();
			if (selectNum == 0) fill(245); else fill(195);
			beginShape();
			vertex(rate(106 + x + plus), rate(0 + y));
			vertex(rate(106 + x + plus), rate(18 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(1 + x), rate(0 + y));
			vertex(rate(106 + x + plus), rate(0 + y));
			endShape();

			// リードランプ
			if(selectNum == 0){
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}else if(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) != 0){
				fill(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())));
			}else{
				fill(255, 0);
			}
			beginShape();
			vertex(rate(0 + x), rate(58 + y));
			vertex(rate(106 + x + plus), rate(58 + y));
			vertex(rate(106 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(58 + y));
			endShape();
			
			strokeWeight(2.0f);
			if (selectNum == 0) stroke(255); else stroke(205);
			// This highlight runs to 105 because the right edge here has no slope.
			line(rate(1 + x), rate(17 + y), rate(105 + x + plus), rate(17 + y));
			stroke(0);
			noFill();
			
			beginShape();
			vertex(rate(107 + x + plus), rate(0 + y));
			vertex(rate(107 + x + plus), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(1 + x), rate(0 + y));
			vertex(rate(107 + x + plus), rate(0 + y));
			endShape();
		}
		

	// ***********************************************************************************
	// 各車両のパーツ配置座標のインナークラス
	// ***********************************************************************************

		// carバー生成のインナークラスメソッド
		public void view(int slot, int x, int y, int selectNum, int row){

			// Influence 0 lays cars out right to left, so car 0 sits at the right end; the else
			// branch mirrors this, so car 0 sits at the left end.
			if(xmlData.getInfluence() == 0){
				// carNum = 16
				if(row == 16){
					// Car pitch is about 74 to 79 px here, e.g. 1178 - 1104 = 74 between cars 0
					// and 1. Any slot outside 0..15 falls to default and draws nothing.
					switch(slot){
					case 0:
						// The Right/Left number picks the box shape. The shapes step 1..5 towards
						// the centre and mirror around x 640/641, so the train looks symmetric
						// about the middle.
						createCarBoxRight1(1178 - x, y, selectNum,	- 28);
						break;
					case 1:
						createCarBoxRight1(1104 - x, y, selectNum,	- 28);
						break;
					case 2:
						createCarBoxRight2(1030 - x, y, selectNum,	- 28);
						break;
					case 3:
						createCarBoxRight3(954 - x,	y, selectNum,	- 28);
						break;
					case 4:
						createCarBoxRight4(876 - x,	y, selectNum,	- 28);
						break;
					case 5:
						createCarBoxRight4(798 - x,	y, selectNum, 	- 28);
						break;
					case 6:
						createCarBoxRight5(719 - x, y, selectNum, 	- 28);
						break;
					case 7:
						createCarBoxRight5(640 - x, y, selectNum, 	- 28);
						break;
					case 8:
						createCarBoxLeft5	(561 - x, y, selectNum, 	- 28);
						break;
					case 9:
						createCarBoxLeft5	(482 - x, y, selectNum, 	- 28);
						break;
					case 10:
						createCarBoxLeft4(404 - x, y, selectNum, 	- 28);
						break;
					case 11:
						createCarBoxLeft4(327 - x, y, selectNum, 	- 28);
						break;
					case 12:
						createCarBoxLeft3(250 - x, y, selectNum, 	- 28);
						break;
					case 13:
						createCarBoxLeft2(175 - x,	y, selectNum, 	- 28);
						break;
					case 14:
						createCarBoxLeft1(102 - x,	y, selectNum, 	- 28);
						break;
					case 15:
						createCarBoxLeft1(29 - x,	y, selectNum, - 28);
						break;
					default:
						break;
					}
					// carNum = 14
				}else if(row == 14){
					// Uses the 16-car positions minus the far end car (1178). The pitch and the
					// -28 last argument stay the same.
					switch(slot){
					case 0:
						createCarBoxRight1(1104 - x, y, selectNum, - 28);
						break;
					case 1:
						createCarBoxRight2(1030 - x, y, selectNum, - 28);
						break;
					case 2:
						createCarBoxRight3(954 - x, y, selectNum, - 28);
						break;
					case 3:
						createCarBoxRight4(876 - x, y, selectNum, - 28);
						break;
					case 4:
						createCarBoxRight4(798 - x, y, selectNum, - 28);
						break;
					case 5:
						createCarBoxRight5(719 - x, y, selectNum, - 28);
						break;
					case 6:
						createCarBoxRight5(640 - x, y, selectNum, - 28);
						break;
					case 7:
						createCarBoxLeft5	(561 - x, y, selectNum, - 28);
						break;
					case 8:
						createCarBoxLeft5	(482 - x, y, selectNum, - 28);
						break;
					case 9:
						createCarBoxLeft4(404 - x, y, selectNum, - 28);
						break;
					case 10:
						createCarBoxLeft4(327 - x, y, selectNum, - 28);
						break;
					case 11:
						createCarBoxLeft3(250 - x, y, selectNum, - 28);
						break;
					case 12:
						createCarBoxLeft2(175 - x, y, selectNum, - 28);
						break;
					case 13:
						createCarBoxLeft1(102 - x, y, selectNum, - 28);
						break;
					default:
						break;
					}
					// carNum = 12
				}else if(row == 12){
					// Fewer cars get a wider pitch, about 87 to 92 px (e.g. 1092 - 1005 = 87). The
					// last argument rises to -16 to match.
					switch(slot){
					case 0:
						createCarBoxRight1(1092 - x, y, selectNum, - 16);
						break;
					case 1:
						createCarBoxRight2(1005 - x, y, selectNum, - 16);
						break;
					case 2:
						createCarBoxRight3(916 - x, 	y, selectNum, - 16);
						break;
					case 3:
						createCarBoxRight4(825 - x, 	y, selectNum, - 16);
						break;
					case 4:
						createCarBoxRight5(733 - x, y, selectNum, - 16);
						break;
					case 5:
						createCarBoxRight5(641 - x, y, selectNum, - 16);
						break;
					case 6:
						createCarBoxLeft5	(549 - x, y, selectNum, - 16);
						break;
					case 7:
						createCarBoxLeft5	(457 - x, y, selectNum, - 16);
						break;
					case 8:
						createCarBoxLeft4(366 - x, y, selectNum, - 16);
						break;
					case 9:
						createCarBoxLeft3(276 - x, y, selectNum, - 16);
						break;
					case 10:
						createCarBoxLeft2(188 - x, y, selectNum, - 16);
						break;
					case 11:
						createCarBoxLeft1(102 - x, y, selectNum, - 16);
						break;
					default:
						break;
					}
					// carNum = 10
				}else if(row == 10){
					// Pitch is about 104 to 110 px (1069 - 965 = 104) with a last argument of 0.
					// Each smaller formation raises that argument further: 26, 70, 159, 428.
					switch(slot){
					case 0:
						createCarBoxRight1(1069 - x, y, selectNum, 	0);
						break;
					case 1:
						createCarBoxRight2(965 - x, y, selectNum,	0);
						break;
					case 2:
						createCarBoxRight3(859 - x,	y, selectNum,	0);
						break;
					case 3:
						createCarBoxRight4(751 - x,	y, selectNum,	0);
						break;
					case 4:
						createCarBoxRight5(641 - x,	y, selectNum, 	0);
						break;
					case 5:
						createCarBoxLeft5	(530 - x,	y, selectNum, 	0);
						break;
					case 6:
						createCarBoxLeft4(420 - x,	y, selectNum, 	0);
						break;
					case 7:
						createCarBoxLeft3(312 - x,	y, selectNum, 	0);
						break;
					case 8:
						createCarBoxLeft2(206 - x,	y, selectNum, 	0);
						break;
					case 9:
						createCarBoxLeft1(102 - x,	y, selectNum, 	0);
						break;
					default:
						break;
					}
					// carNum = 8
				}else if(row == 8){
					// From 8 cars down, the outermost shape numbers are dropped, so the ends start
					// at shape 2, 3, 4 or 5 instead of 1.
					switch(slot){
					case 0:
						createCarBoxRight2(1043 - x, y, selectNum, 26);
						break;
					case 1:
						createCarBoxRight3(911 - x,	y, selectNum,	26);
						break;
					case 2:
						createCarBoxRight4(777 - x,	y, selectNum,	26);
						break;
					case 3:
						createCarBoxRight5(641 - x,	y, selectNum, 26);
						break;
					case 4:
						createCarBoxLeft5	(504 - x,	y, selectNum, 26);
						break;
					case 5:
						createCarBoxLeft4(368 - x,	y, selectNum, 26);
						break;
					case 6:
						createCarBoxLeft3(234 - x,	y, selectNum, 26);
						break;
					case 7:
						createCarBoxLeft2(102 - x,	y, selectNum, 26);
						break;
					default:
						break;
					}

					// carNum = 6
				}else if(row == 6){
					switch(slot){
					case 0:
						createCarBoxRight3(999 - x, y, selectNum, 70);
						break;
					case 1:
						createCarBoxRight4(821 - x,	y, selectNum, 70);
						break;
					case 2:
						createCarBoxRight5(641 - x,	y, selectNum, 70);
						break;
					case 3:
						createCarBoxLeft5	(460 - x,	y, selectNum, 70);
						break;
					case 4:
						createCarBoxLeft4(280 - x,	y, selectNum, 70);
						break;
					case 5:
						createCarBoxLeft3(102 - x,	y, selectNum, 70);
						break;
					default:
						break;
					}

					// carNum = 4
				}else if(row == 4){
					// Only 4 slots, at 910, 641, 371 and 102, a pitch of about 270 px. The last
					// argument is 159.
					switch(slot){
					case 0:
						createCarBoxRight4(910 - x, y, selectNum, 159);
						break;
					case 1:
						createCarBoxRight5(641 - x,	y, selectNum, 159);
						break;
					case 2:
						createCarBoxLeft5	(371 - x,	y, selectNum, 159);
						break;
					case 3:
						createCarBoxLeft4(102 - x,	y, selectNum, 159);
						break;
					default:
						break;
					}

					// carNum = 2
				}
				// This is a plain if rather than else-if. Only one row value can match, so at
				// most one layout block still runs per call.
				if(row == 2){
					switch(slot){
					case 0:
						// With 2 cars, only the two centre shapes are used, at 641 and 102.
						createCarBoxRight5(641 - x, y, selectNum, 428);
						break;
					case 1:
						createCarBoxLeft5	(102 - x,	y, selectNum, 428);
						break;
					default:
						break;
					}
				}

				// 逆向き配置（左端の車両から順に並べる）
			}else if(row == 16){
				switch(slot){
				case 0:
					// From 16 down to 12 cars, x is subtracted here exactly as in the
					// forward branch.
					createCarBoxLeft1(29 - x, y, selectNum, - 28);
					break;
				case 1:
					createCarBoxLeft1(102 - x, y, selectNum, - 28);
					break;
				case 2:
					createCarBoxLeft2(175 - x, y, selectNum, - 28);
					break;
				case 3:
					createCarBoxLeft3(250 - x, y, selectNum, - 28);
					break;
				case 4:
					createCarBoxLeft4(327 - x, y, selectNum, - 28);
					break;
				case 5:
					createCarBoxLeft4(404 - x, y, selectNum, - 28);
					break;
				case 6:
					createCarBoxLeft5	(482 - x, y, selectNum, - 28);
					break;
				case 7:
					createCarBoxLeft5	(561 - x, y, selectNum, - 28);
					break;
				case 8:
					createCarBoxRight5(640 - x, y, selectNum, - 28);
					break;
				case 9:
					createCarBoxRight5(719 - x, y, selectNum, - 28);
					break;
				case 10:
					createCarBoxRight4(798 - x, y, selectNum, - 28);
					break;
				case 11:
					createCarBoxRight4(876 - x, y, selectNum, - 28);
					break;
				case 12:
					createCarBoxRight3(954 - x, y, selectNum, - 28);
					break;
				case 13:
					createCarBoxRight2(1030 - x, y, selectNum, - 28);
					break;
				case 14:
					createCarBoxRight1(1104 - x, y, selectNum, - 28);
					break;
				case 15:
					createCarBoxRight1(1178 - x, y, selectNum, - 28);
					break;
				default:
					break;
				}
			}else if(row == 14){
				switch(slot){
				case 0:
					createCarBoxLeft1(102 - x, y, selectNum, - 28);
					break;
				case 1:
					createCarBoxLeft2(175 - x, y, selectNum, - 28);
					break;
				case 2:
					createCarBoxLeft3(250 - x, y, selectNum, - 28);
					break;
				case 3:
					createCarBoxLeft4(327 - x, y, selectNum, - 28);
					break;
				case 4:
					createCarBoxLeft4(404 - x, y, selectNum, - 28);
					break;
				case 5:
					createCarBoxLeft5	(482 - x, y, selectNum, - 28);
					break;
				case 6:
					createCarBoxLeft5	(561 - x, y, selectNum, - 28);
					break;
				case 7:
					createCarBoxRight5(640 - x, y, selectNum, - 28);
					break;
				case 8:
					createCarBoxRight5(719 - x, y, selectNum, - 28);
					break;
				case 9:
					createCarBoxRight4(798 - x, y, selectNum, - 28);
					break;
				case 10:
					createCarBoxRight4(876 - x, y, selectNum, - 28);
					break;
				case 11:
					createCarBoxRight3(954 - x, y, selectNum, - 28);
					break;
				case 12:
					createCarBoxRight2(1030 - x, y, selectNum, - 28);
					break;
				case 13:
					createCarBoxRight1(1104 - x, y, selectNum, - 28);
					break;
				default:
					break;
				}
			}else if(row == 12){
				switch(slot){
				case 0:
					createCarBoxLeft1(102 - x, y, selectNum, - 16);
					break;
				case 1:
					createCarBoxLeft2(188 - x, y, selectNum, - 16);
					break;
				case 2:
					createCarBoxLeft3(276 - x, y, selectNum, - 16);
					break;
				case 3:
					createCarBoxLeft4(366 - x, y, selectNum, - 16);
					break;
				case 4:
					createCarBoxLeft5	(457 - x, y, selectNum, - 16);
					break;
				case 5:
					createCarBoxLeft5	(549 - x, y, selectNum, - 16);
					break;
				case 6:
					createCarBoxRight5(641 - x, y, selectNum, - 16);
					break;
				case 7:
					createCarBoxRight5(733 - x, y, selectNum, - 16);
					break;
				case 8:
					createCarBoxRight4(825 - x, y, selectNum, - 16);
					break;
				case 9:
					createCarBoxRight3(916 - x, y, selectNum, - 16);
					break;
				case 10:
					createCarBoxRight2(1005 - x, y, selectNum, - 16);
					break;
				case 11:
					createCarBoxRight1(1092 - x, y, selectNum, - 16);
					break;
				default:
					break;
				}
			}else if(row == 10){
				switch(slot){
				case 0:
					// In this branch, from 10 cars down, x is added instead of subtracted.
					// Any change to the offset direction must be made per formation.
					createCarBoxLeft1(102 + x, y, selectNum, 0);
					break;
				case 1:
					createCarBoxLeft2(206 + x, y, selectNum, 0);
					break;
				case 2:
					createCarBoxLeft3(312 + x, y, selectNum, 0);
					break;
				case 3:
					createCarBoxLeft4(420 + x, y, selectNum, 0);
					break;
				case 4:
					createCarBoxLeft5	(530 + x, y, selectNum, 0);
					break;
				case 5:
					createCarBoxRight5(641 + x, y, selectNum, 0);
					break;
				case 6:
					createCarBoxRight4(751 + x, y, selectNum, 0);
					break;
				case 7:
					createCarBoxRight3(859 + x, y, selectNum, 0);
					break;
				case 8:
					createCarBoxRight2(965 + x, y, selectNum, 0);
					break;
				case 9:
					createCarBoxRight1(1069 + x, y, selectNum, 0);
					break;
				default:
					break;
				}
			}else if(row == 8){
				switch(slot){
				case 0:
					createCarBoxLeft2(102 + x, y, selectNum, 26);
					break;
				case 1:
					createCarBoxLeft3(234 + x, y, selectNum, 26);
					break;
				case 2:
					createCarBoxLeft4(368 + x, y, selectNum, 26);
					break;
				case 3:
					createCarBoxLeft5	(504 + x, y, selectNum, 26);
					break;
				case 4:
					createCarBoxRight5(641 + x, y, selectNum, 26);
					break;
				case 5:
					createCarBoxRight4(777 + x, y, selectNum, 26);
					break;
				case 6:
					createCarBoxRight3(911 + x, y, selectNum, 26);
					break;
				case 7:
					createCarBoxRight2(1043 + x, y, selectNum, 26);
					break;
				default:
					break;
				}
			}else if(row == 6){
				switch(slot){
				case 0:
					createCarBoxLeft3(102 + x, y, selectNum, 70);
					break;
				case 1:
					createCarBoxLeft4(280 + x, y, selectNum, 70);
					break;
				case 2:
					createCarBoxLeft5	(460 + x, y, selectNum, 70);
					break;
				case 3:
					createCarBoxRight5(641 + x, y, selectNum, 70);
					break;
				case 4:
					createCarBoxRight4(821 + x, y, selectNum, 70);
					break;
				case 5:
					createCarBoxRight3(999 + x, y, selectNum, 70);
					break;
				default:
					break;
				}
			}else if(row == 4){
				switch(slot){
				case 0:
					createCarBoxLeft4(102 + x, y, selectNum, 159);
					break;
				case 1:
					createCarBoxLeft5	(371 + x, y, selectNum, 159);
					break;
				case 2:
					createCarBoxRight5(641 + x, y, selectNum, 159);
					break;
				case 3:
					createCarBoxRight4(910 + x, y, selectNum, 159);
					break;
				default:
					break;
				}
			}else if(row == 2){
				switch(slot){
				case 0:
					// Unmatched row values in either branch draw nothing at all.
					createCarBoxLeft5	(102 + x, y, selectNum, 428);
					break;
				case 1:
					createCarBoxRight5(641 + x, y, selectNum, 428);
					break;
				default:
					break;
				}
			}
		}

		/*******************************************************************************************************************************************************************************************************
		 * 	 ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
		 * 	 ＊	 R柱の車両番号記載箇所の処理	＊
		 * 	 ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
		 *******************************************************************************************************************************************************************************************************/

		// 処理１（ここで右柱＼描画）
		public void createCarBoxRightBig1(int x, int y, int wh){

			// Fills are drawn without outlines first; the black outline is added last so it sits
			// on top of every face.
			noStroke();
			// Below 35, timetmp selects colours taken from the station flag of stNum; from 35 on,
			// fixed greys are used. The same test repeats before each face, so they all switch
			// together.
			if(timetmp < TIME){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) - 20,
						xmlData.getL_g(xmlData.getFlag(stNum)) - 20,
						xmlData.getL_b(xmlData.getFlag(stNum)) - 20);

			}else{
				fill(225);
			}
			// Front face, a rectangle from (7, 18) to (107 + wh, 85). The last vertex repeats the
			// first to close the path.
			beginShape();
			vertex(rate(7+x), rate(18+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(107+x+wh), rate(85+y));
			vertex(rate(7+x), rate(85+y));
			vertex(rate(7+x), rate(18+y));
			endShape();

			if(timetmp < TIME){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)),
						xmlData.getL_g(xmlData.getFlag(stNum)),
						xmlData.getL_b(xmlData.getFlag(stNum)));

			}else{
				//背景色ボックス*****************
				fill(245);
			}
			// Top face: a slanted band from y 0 to 18, shifted 6 to 7 units right at the bottom
			// edge. Its lower edge meets the front face top at y 18.
			beginShape();
			vertex(rate(1+x), rate(0+y));
			vertex(rate(100+x+wh), rate(0+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(7+x), rate(18+y));
			vertex(rate(1+x), rate(0+y));
			endShape();

			if(timetmp < TIME){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) - 50,
						xmlData.getL_g(xmlData.getFlag(stNum)) - 50,
						xmlData.getL_b(xmlData.getFlag(stNum)) - 50);

			}else{
				fill(195);
			}
			// Left side: a parallelogram from x 1 to 8. It starts at y -1 so it overlaps the top
			// face seam by one unit.
			beginShape();
			vertex(rate(1+x), rate(-1+y));
			vertex(rate(8+x), rate(18+y));
			vertex(rate(8+x), rate(85+y));
			vertex(rate(1+x), rate(67+y));
			vertex(rate(1+x), rate(-1+y));
			endShape();



			if(timetmp < TIME){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) + 10,
						xmlData.getL_g(xmlData.getFlag(stNum)) + 10,
						xmlData.getL_b(xmlData.getFlag(stNum)) + 10);

			}else{
				//背景色ボックス*****************
				fill(xmlData.getL_r(xmlData.getFlag(stNum)),
						xmlData.getL_g(xmlData.getFlag(stNum)),
						xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			// Bottom strip across the front face, from y 78 to 85. It is drawn after the front
			// face so it covers that area.
			beginShape();
			vertex(rate(8+x), rate(78+y));
			vertex(rate(106+x+wh), rate(78+y));
			vertex(rate(106+x+wh), rate(85+y));
			vertex(rate(8+x), rate(85+y));
			vertex(rate(8+x), rate(78+y));
			endShape();

			// A 2-unit highlight line along y 17, just under the top edge of the front face. It is
			// half transparent (alpha 100) in the coloured phase and opaque afterwards.
			strokeWeight(2.0f);
			if(timetmp < TIME){
				stroke(255, 100.0f);
			}else{
				stroke(255);
			}
			line(rate(9+x), rate(17+y), rate(106+x+wh), rate(17+y));

			// Black outline of the whole silhouette, traced clockwise from (0, 0). noFill keeps
			// this pass from painting over the faces drawn earlier.
			stroke(0);
			noFill();
			beginShape();
			// The outline uses x 0 while the faces start at x 1, so the stroke sits just outside
			// the filled area.
			vertex(rate(0+x), rate(0+y));
			vertex(rate(100+x+wh), rate(0+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(107+x+wh), rate(85+y));
			vertex(rate(7+x), rate(85+y));
			vertex(rate(0+x), rate(67+y));
			vertex(rate(0+x), rate(0+y));

			endShape();
		}


    public void createCarBoxRightBig2(int tmpX, int tmpY, int tmpAddWidth) {
      
      noStroke();
      //背景-ほぼ白
      if(timetmp < TIME){
        // Offsets of -20, 0, -50 and +10 from the same base colour give the box faces a shaded
        // look. Processing clamps each channel to 0..255, so dark or light base colours flatten
        // the shading.
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 20
        );
        
      }else{
        fill(225);
      }
      // Each face repeats its first vertex and calls endShape() without CLOSE, so the outline is
      // closed by hand.
      beginShape();
      // Every coordinate goes through rate() and is written as a layout unit offset from
      // tmpX/tmpY. tmpAddWidth moves only the right-hand vertices, so the box widens without
      // changing its left side.
      vertex(rate(5 + tmpX), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(5 + tmpX), rate(85 + tmpY)); 
      vertex(rate(5 + tmpX), rate(18 + tmpY)); 
      endShape();

      // This top slanted face is drawn after the body, so it covers the body's top edge at y = 18.
      if(timetmp < TIME){
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)), 
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }else{
        fill(245);
      }
      beginShape();
      // The top face runs from x = 1 at y = 0 to x = 107 at y = 18, and its top edge stops at 100.
      // For example, with tmpAddWidth = 0 the slant on the right is 7 units wide over 18 units of
      // height.
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      vertex(rate(100 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(5 + tmpX), rate(18 + tmpY)); 
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      endShape();
      if(timetmp < TIME){
        //カーボックス　黒色
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 50
        );
      }else{
        fill(195);
      }
      // The left wall is drawn after the top face so it overlaps the face's left corner. It starts
      // at y = -1 so no gap shows above the outline.
      beginShape();
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      vertex(rate(6 + tmpX), rate(18 + tmpY)); 
      vertex(rate(6 + tmpX), rate(85 + tmpY)); 
      // The wall's bottom-left point sits at y = 67 instead of 85, which slants its lower edge to
      // match the outline drawn last.
      vertex(rate(1 + tmpX), rate(67 + tmpY)); 
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      endShape();

      //カーボックス　文字入力背景
      if(timetmp < TIME){
      fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_g(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_b(xmlData.getFlag(stNum)) + 10
        );
      }else{
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)),
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }
      // The bottom strip from y = 78 to 85 stops at 106, one unit short of the right edge at 107,
      // so the outline's right side is not overdrawn.
      beginShape();
      vertex(rate(6 + tmpX), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(6 + tmpX), rate(85 + tmpY)); 
      vertex(rate(6 + tmpX), rate(78 + tmpY)); 
      endShape();
      
      //カーボックス　入力線
      strokeWeight(2);
      if(timetmp < TIME){
        // In the colour mode this white line is half transparent (alpha 100), so the base colour
        // shows through it.
        stroke(255,100);
      }else{
        stroke(255);
      }
      //白線
      line(rate(7 + tmpX), rate(17 + tmpY), rate(106 + tmpX + tmpAddWidth), rate(17 + tmpY));  
      // The outline is drawn last, with noFill(), so it sits on top of every face. Its vertices
      // match the outer corners of the faces drawn above.
      stroke(0);
      noFill();
      //カーボックス　枠外線
      beginShape();
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      vertex(rate(100 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(5 + tmpX), rate(85 + tmpY)); 
      vertex(rate(0 + tmpX), rate(67 + tmpY)); 
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      endShape();  
    }

    public void createCarBoxRightBig3(int tmpX, int tmpY, int tmpAddWidth) {
      
      noStroke();
      //背景-ほぼ白
      if(timetmp < TIME){
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 20
        );
        
      }else{
        fill(225);
      }
      beginShape();
      // Here the left wall is 3 units wide, so the body starts at x = 3 instead of 5.
      vertex(rate(3 + tmpX), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(3 + tmpX), rate(85 + tmpY)); 
      vertex(rate(3 + tmpX), rate(18 + tmpY)); 
      endShape();

      if(timetmp < TIME){
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)), 
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }else{
        fill(245);
      }
      beginShape();
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      vertex(rate(102 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(3 + tmpX), rate(18 + tmpY)); 
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      endShape();
      if(timetmp < TIME){
        //カーボックス　黒色
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 50
        );
      }else{
        fill(195);
      }
      // The wall spans x = 1 to 4, and the input strip and white line start just right of it.
      beginShape();
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      vertex(rate(4 + tmpX), rate(18 + tmpY)); 
      vertex(rate(4 + tmpX), rate(85 + tmpY)); 
      vertex(rate(1 + tmpX), rate(67 + tmpY)); 
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      endShape();

      //カーボックス　文字入力背景
      if(timetmp < TIME){
      fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_g(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_b(xmlData.getFlag(stNum)) + 10
        );
      }else{
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)),
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }
      beginShape();
      vertex(rate(4 + tmpX), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(4 + tmpX), rate(85 + tmpY)); 
      vertex(rate(4 + tmpX), rate(78 + tmpY)); 
      endShape();
      
      //カーボックス　入力線
      strokeWeight(2);
      if(timetmp < TIME){
        stroke(255,100);
      }else{
        stroke(255);
      }
      //白線
      line(rate(5 + tmpX), rate(17 + tmpY), rate(106 + tmpX + tmpAddWidth), rate(17 + tmpY));  
      stroke(0);
      noFill();
      //カーボックス　枠外線
      beginShape();
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      vertex(rate(102 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(3 + tmpX), rate(85 + tmpY)); 
      vertex(rate(0 + tmpX), rate(67 + tmpY)); 
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      endShape();  
    }

    public void createCarBoxRightBig4(int tmpX, int tmpY, int tmpAddWidth) {
      noStroke();
      //背景-ほぼ白
      if(timetmp < TIME){
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 20, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 20
        );
        
      }else{
        fill(225);
      }
      beginShape();
      // Here the left wall is the narrowest, 2 units, so the body starts at x = 1.
      vertex(rate(1 + tmpX), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(1 + tmpX), rate(85 + tmpY)); 
      vertex(rate(1 + tmpX), rate(18 + tmpY)); 
      endShape();
      if(timetmp < TIME){
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)), 
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }else{
        fill(245);
      }
      beginShape();
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      vertex(rate(104 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      // The lower-left point of the top face is at x = 2 while the wall ends at 3, so the wall
      // drawn next covers the seam.
      vertex(rate(2 + tmpX), rate(18 + tmpY)); 
      vertex(rate(1 + tmpX), rate(0 + tmpY)); 
      endShape();
      if(timetmp < TIME){
        //カーボックス　黒色
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_g(xmlData.getFlag(stNum)) - 50, 
          xmlData.getL_b(xmlData.getFlag(stNum)) - 50
        );
      }else{
        fill(195);
      }
      beginShape();
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      vertex(rate(3 + tmpX), rate(18 + tmpY)); 
      vertex(rate(3 + tmpX), rate(85 + tmpY)); 
      vertex(rate(1 + tmpX), rate(67 + tmpY)); 
      vertex(rate(1 + tmpX), rate(-1 + tmpY)); 
      endShape();

      //カーボックス　文字入力背景
      if(timetmp < TIME){
      fill(
          xmlData.getL_r(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_g(xmlData.getFlag(stNum)) + 10, 
          xmlData.getL_b(xmlData.getFlag(stNum)) + 10
        );
      }else{
        fill(
          xmlData.getL_r(xmlData.getFlag(stNum)),
          xmlData.getL_g(xmlData.getFlag(stNum)),
          xmlData.getL_b(xmlData.getFlag(stNum))
        );
      }
      beginShape();
      vertex(rate(3 + tmpX), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(78 + tmpY)); 
      vertex(rate(106 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(3 + tmpX), rate(85 + tmpY)); 
      vertex(rate(3 + tmpX), rate(78 + tmpY)); 
      endShape();
      
      //カーボックス　入力線
      strokeWeight(2);
      if(timetmp < TIME){
        stroke(255,100);
      }else{
        stroke(255);
      }

      //白線
      line(rate(4 + tmpX), rate(17 + tmpY), rate(106 + tmpX + tmpAddWidth), rate(17 + tmpY));  
      stroke(0);
      noFill();
      //カーボックス　枠外線
      beginShape();
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      vertex(rate(104 + tmpX + tmpAddWidth), rate(0 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(18 + tmpY)); 
      vertex(rate(107 + tmpX + tmpAddWidth), rate(85 + tmpY)); 
      vertex(rate(1 + tmpX), rate(85 + tmpY)); 
      vertex(rate(0 + tmpX), rate(67 + tmpY)); 
      vertex(rate(0 + tmpX), rate(0 + tmpY)); 
      endShape();  
    }

  /**Car box that "big5" at right*/
  public void createCarBoxRightBig5(int x, int y, int width){
    noStroke();
    // The body is the flag colour darkened by 20 on each channel. Processing clamps fill values to
    // 0..255, so a channel under 20 just renders as 0.
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
    else fill(225);
    beginShape();
      vertex(rate(1+x),rate(18+y));
      vertex(rate(x+width+107),rate(18+y));
      vertex(rate(x+width+107),rate(85+y));
      vertex(rate(1+x),rate(85+y));
      vertex(rate(1+x),rate(18+y));
    endShape();

    // The top band uses the flag colour unchanged. It is drawn after the body and shares its edge
    // at y+18, so it sits above the body.
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
    else fill(245);
      beginShape();
        vertex(rate(1+x),rate(y));
        vertex(rate(x+width+106),rate(y));
        vertex(rate(x+width+107),rate(18+y));
        vertex(rate(1+x),rate(18+y));
        vertex(rate(1+x),rate(y));
      endShape();

    // The bottom strip uses the flag colour lightened by 10. With timetmp at 35 or more it falls
    // back to the plain flag colour, so the strip still shows the flag while the body and top turn
    // grey.
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
    else fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
      beginShape();
        vertex(rate(1+x),rate(78+y));
        vertex(rate(x+width+106),rate(78+y));
        vertex(rate(x+width+106),rate(85+y));
        vertex(rate(1+x),rate(85+y));
        vertex(rate(1+x),rate(78+y));
      endShape();

    strokeWeight(2);
    // The highlight line is half transparent in the coloured state and opaque white in the grey
    // state.
    if(timetmp < TIME) stroke(255,100);
    else stroke(255);
      line(rate(2+x),rate(17+y),rate(x+width+106),rate(17+y));

    // The stroke is reset to black here so the outline below draws in black, not in the highlight
    // white.
    stroke(0);

    noFill();
      beginShape();
        // This outline starts at x, while the fills start at 1+x, so a one-unit black edge shows
        // on the left.
        vertex(rate(0+x),rate(0+y));
        vertex(rate(x+width+106),rate(0+y));
        vertex(rate(x+width+107),rate(18+y));
        vertex(rate(x+width+107),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(0+y));
      endShape();

  }

  /**Car box that "big1" at left*/
  public void createCarBoxLeftBig1(int x, int y, int width){
    noStroke();
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
    else fill(225);
    beginShape();
      vertex(rate(0+x),rate(18+y));
      vertex(rate(x+width+100),rate(18+y));
      vertex(rate(x+width+100),rate(85+y));
      vertex(rate(0+x),rate(85+y));
      vertex(rate(0+x),rate(18+y));
    endShape();

    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
    else fill(245);
      beginShape();
        vertex(rate(x+width+106),rate(0+y));
        vertex(rate(x+width+100),rate(18+y));
        vertex(rate(0+x),rate(18+y));
        // The top band starts 7 units to the right of x, which slants the top-left corner.
        vertex(rate(1+x+6),rate(0+y));
        vertex(rate(x+width+106),rate(0+y));
      endShape();

    // This side panel is darkened by 50, so under 50 a channel clamps to 0. It runs from y-1 to
    // y+67 on its right edge and covers the body's right end.
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
    else fill(195);
      beginShape();
        vertex(rate(x+width+106),rate(-1+y));
        vertex(rate(x+width+106),rate(67+y));
        vertex(rate(x+width+99),rate(85+y));
        vertex(rate(x+width+99),rate(18+y));
        vertex(rate(x+width+106),rate(-1+y));
      endShape();

    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
    else fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
      beginShape();
        vertex(rate(0+x),rate(78+y));
        vertex(rate(x+width+99),rate(78+y));
        vertex(rate(x+width+99),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(78+y));
      endShape();

    strokeWeight(2);
    if(timetmp < TIME) stroke(255,100);
    else stroke(255);
      line(rate(1+x),rate(17+y),rate(x+width+98),rate(17+y));
    stroke(0);

    noFill();
      beginShape();
        vertex(rate(x+width+107),rate(0+y));
        vertex(rate(x+width+107),rate(67+y));
        vertex(rate(x+width+100),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(18+y));
        vertex(rate(1+x+6),rate(0+y));
        vertex(rate(x+width+107),rate(0+y));
      endShape();
  }

  /**Car box that "big2" at left*/
  public void createCarBoxLeftBig2(int x, int y, int width){
    noStroke();
    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
    else fill(225);
    beginShape();
      vertex(rate(0+x),rate(18+y));
      vertex(rate(x+width+102),rate(18+y));
      vertex(rate(x+width+102),rate(85+y));
      vertex(rate(0+x),rate(85+y));
      vertex(rate(0+x),rate(18+y));
    endShape();

    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
    else fill(245);
      beginShape();
        vertex(rate(x+width+106),rate(0+y));
        vertex(rate(x+width+102),rate(18+y));
        vertex(rate(0+x),rate(18+y));
        vertex(rate(1+x+6),rate(0+y));
        vertex(rate(x+width+106),rate(0+y));
      endShape();

    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
    else fill(195);
      beginShape();
        vertex(rate(x+width+106),rate(-1+y));
        vertex(rate(x+width+106),rate(67+y));
        vertex(rate(x+width+101),rate(85+y));
        vertex(rate(x+width+101),rate(18+y));
        vertex(rate(x+width+106),rate(-1+y));
      endShape();

    if(timetmp < TIME)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
    else fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
      beginShape();
        vertex(rate(0+x),rate(78+y));
        vertex(rate(x+width+101),rate(78+y));
        vertex(rate(x+width+101),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(78+y));
      endShape();

    strokeWeight(2);
    if(timetmp < TIME) stroke(255,100);
    else stroke(255);
      line(rate(1+x),rate(17+y),rate(x+width+100),rate(17+y));
    stroke(0);

    noFill();
      beginShape();
        vertex(rate(x+width+107),rate(0+y));
        vertex(rate(x+width+107),rate(67+y));
        vertex(rate(x+width+102),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(18+y));
        vertex(rate(1+x+6),rate(0+y));
        vertex(rate(x+width+107),rate(0+y));
      endShape();
  }
	
	/**
	 * Each method draws one box as filled faces then an outline, all in units passed through
	 * rate(); y is the top edge, x the left edge, and w widens only the right side.
	 */
		
		//左側大箱make，種類1
		public void createCarBoxLeftBig3(int x, int y, int w) {
			//x:左端ｘ座標、y：上端のｙ座標、ｗ：横幅の追加分
			//箱
			noStroke();
			
			// timetmp below 35 gives line-colour faces, 35 or more gives fixed grey faces; every
			// face repeats this test, so all must switch together.
			if (timetmp < TIME) { //timetmpが35未満なら路線色、それ以外は灰色で表示
			// Front face is the line colour darkened by 20 per channel; the line colour comes from
			// getFlag(stNum), so changing stNum recolours every box.
			fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);				
			}
			beginShape();
			// The front face spans y+18 to y+85, below the 18-unit top face drawn next.
			vertex(rate(0  + x),rate(18 + y));
			vertex(rate(104+ x + w),rate(18 + y));
			vertex(rate(104+ x + w),rate(85 + y));
			vertex(rate(0  + x),rate(85 + y));
			vertex(rate(0 + x),rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// Top face is slanted: its top-left corner sits 5 units right of x, so the left edge
			// leans outward by 5 over 18 units of height.
			vertex(rate(106  + x + w),rate(0   + y));
			vertex(rate(104  + x + w),rate(18  + y));
			vertex(rate(0    + x),    rate(18  + y));
			vertex(rate(5    + x),    rate(0   + y));
			vertex(rate(106  + x + w),rate(0   + y));
			endShape();
			//箱の右側面
			if (timetmp < TIME) {
				// Right side is the darkest face (minus 50) to read as shadow; it starts at y-1 so
				// it meets the top face with no gap.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(106  + x + w),rate(-1  + y));
			// The side stops at y+67 and tapers to x+w+103 at y+85, giving the slanted lower-right
			// corner that the outline follows.
			vertex(rate(106  + x + w),rate(67  + y));
			vertex(rate(103  + x + w),rate(85  + y));
			vertex(rate(103  + x + w),rate(18  + y));
			vertex(rate(106  + x + w),rate(-1  + y));
			endShape();
			
			//下端の帯
			if (timetmp < TIME) {
				// In the grey state the bottom band keeps the plain line colour, so the line stays
				// visible; in colour mode it is 10 lighter.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0   + x),     rate(78 + y));
			vertex(rate(103 + x + w), rate(78 + y));
			vertex(rate(103 + x + w), rate(85 + y));
			vertex(rate(0   + x),     rate(85 + y));
			vertex(rate(0   + x),     rate(78 + y));
			endShape();

			strokeWeight(2);
			if (timetmp < TIME) {
				// The white top-front seam is half transparent over colour and opaque over grey.
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(         rate(1+x),          rate(17+y),           rate(102+x+w),    rate(17+y));
			// Stroke is reset to black so the outline below, and anything drawn after this method,
			// uses black at weight 2.
			stroke(0);
			
			//箱の縁
			noFill();
			beginShape();
			// The outline sits one unit outside the faces on the right (107 vs 106) so the black
			// edge does not cover the fill.
			vertex(rate(107  + x + w),rate(0   + y));
			vertex(rate(107  + x + w),rate(67  + y));
			vertex(rate(104  + x + w),rate(85  + y));
			vertex(rate(0    + x),    rate(85  + y));
			vertex(rate(0    + x),    rate(18  + y));
			vertex(rate(5    + x),    rate(0   + y));
			vertex(rate(107  + x + w),rate(0   + y));
			endShape();
			
		}
		//左側大箱make，種類2	
		public void createCarBoxLeftBig4(int x, int y, int w) {
			//箱
			noStroke();
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);	
			}
			beginShape();
			vertex(rate(0  + x),     rate(18 + y));
			vertex(rate(106+ x + w), rate(18 + y));
			vertex(rate(106+ x + w), rate(85 + y));
			vertex(rate(0  + x),     rate(85 + y));
			vertex(rate(0  + x),     rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// This variant has a narrower slant (3 units) and the front face reaches x+w+106
			// rather than 104.
			vertex(rate(106 + x + w),rate(0 + y));
			vertex(rate(105 + x + w),rate(18 + y));
			vertex(rate(0 + x),rate(18 + y));
			vertex(rate(3 + x),rate(0 + y));
			vertex(rate(106 + x + w),rate(0 + y));
			endShape();
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(106  + x + w),rate(-1  + y));
			vertex(rate(106  + x + w),rate(67  + y));
			vertex(rate(104  + x + w),rate(85  + y));
			vertex(rate(104  + x + w),rate(18  + y));
			vertex(rate(106  + x + w),rate(-1  + y));
			endShape();
			//下端の帯
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0 + x), rate(78 + y));
			vertex(rate(104 + x + w), rate(78 + y));
			vertex(rate(104 + x + w), rate(85 + y));
			vertex(rate(0 + x), rate(85 + y));
			vertex(rate(0 + x), rate(78 + y));
			endShape();

			strokeWeight(2);
			if (timetmp < TIME) {
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(rate(1+x), rate(17+y), rate(103+x+w), rate(17+y));
			stroke(0);
			//箱の縁
			noFill();
			beginShape();
			vertex(rate(107 + x + w),rate(0 + y));
			vertex(rate(107 + x + w),rate(67 + y));
			vertex(rate(106 + x + w),rate(85 + y));
			vertex(rate(0 + x),rate(85 + y));
			vertex(rate(0 + x),rate(18 + y));
			vertex(rate(3 + x),rate(0 + y));
			vertex(rate(107 + x + w),rate(0 + y));
			endShape();
		}
		//左側大箱make，種類3
		public void createCarBoxLeftBig5(int x, int y, int w) {
			//箱
			noStroke();
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);	
			}
			beginShape();
			vertex(rate(0 + x),     rate(18 + y));
			vertex(rate(106+ x + w),rate(18 + y));
			vertex(rate(106+ x + w),rate(85 + y));
			vertex(rate(0 + x),     rate(85 + y));
			vertex(rate(0 + x),     rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// This variant has no separate right side face: the top face is square on the right
			// and the front face fills to x+w+106.
			vertex(rate(106 + x + w),rate(0              + y));
			vertex(rate(106 + x + w),rate(18 + y));
			vertex(rate(0 + x),     rate(18 + y));
			vertex(rate(1 + x),     rate(0              + y));
			vertex(rate(106 + x + w),rate(0              + y));
			endShape();
			//下端の帯
			if (timetmp < TIME) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0 + x), rate(78 + y));
			vertex(rate(106 + x + w), rate(78 + y));
			vertex(rate(106 + x + w), rate(85 + y));
			vertex(rate(0 + x), rate(85 + y));
			vertex(rate(0 + x), rate(78 + y));
			endShape();
			//上面と前面の境目の線
			strokeWeight(2);
			if (timetmp < TIME) {
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(rate(1+x), rate(17+y), rate(105+x+w), rate(17+y));
			stroke(0);
			//箱の縁
			noFill();
			beginShape();
			vertex(rate(107  + x + w),rate(0 + y));
			// The outline's right edge runs straight down to y+85 because this variant has no
			// tapered corner.
			vertex(rate(107  + x + w),rate(85 + y));
			vertex(rate(0    + x),    rate(85 + y));
			vertex(rate(0    + x),    rate(18 + y));
			vertex(rate(1    + x),    rate(0 + y));
			vertex(rate(107  + x + w),rate(0 + y));
			endShape();
		}


    // class for the visual display of car boxes


        /**
         * Only the even row sizes 2 through 16 are handled. Any other row value, or a slot at or
         * beyond the row size, matches no branch and draws nothing, with no error. Callers must
         * keep slot in the range 0 to row-1.
         */
        public void viewBig(int slot, int y, int row) {
        /* slot is the position of the box in the row, y is passed on to the drawing method,
           row is the number of boxes in the row; together they choose the box shape and its
           x coordinate. The order is mirrored when the influence setting is not 0. */
            if (xmlData.getInfluence() == 0) {
                // With influence 0, slot 0 is the rightmost box and x falls as slot rises. The
                // else branch uses the same coordinates and shapes, walked from the left.
                if (row == 16) {
                    switch (slot) {
                        case 0:
                            // The third argument is the same for every box within a row and grows
                            // as the row holds fewer boxes: -28 for 16 and 14, -16 for 12, 0 for
                            // 10, 26 for 8, 70 for 6, 159 for 4, and 428 for 2. Changing the box
                            // count of a row means changing this value together with the x
                            // coordinates.
                            createCarBoxRightBig1(1178, y, -28);
                            break;
                        case 1:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 2:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 3:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 4:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 5:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 6:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 7:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 8:
                            // The shape suffix runs from 1 at the outer edges to 5 next to the
                            // middle, and Right variants sit on the larger x side. For example,
                            // row 16 goes Right1, Right1, Right2, Right3, Right4, Right4, Right5,
                            // Right5 and then mirrors into the Left shapes. Keep this symmetry
                            // when adding a slot.
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 9:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 10:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 11:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 12:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 13:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 14:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 15:
                            createCarBoxLeftBig1(29, y, -28);
                            break;
                    }
                } else if (row == 14) {
                    // Row 14 reuses the row 16 coordinates and drops the two outermost boxes, at
                    // 1178 and 29. It is not re-spaced like the smaller rows, so its boxes keep
                    // the row 16 width setting of -28.
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 1:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 2:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 3:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 4:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 5:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 6:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 7:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 8:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 9:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 10:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 11:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 12:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 13:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                    }
                } else if (row == 12) {
                    switch (slot) {
                        case 0:
                            // From row 12 down, the spacing is recomputed per row. The box just
                            // right of the middle stays at x 641 in every one of these rows,
                            // whereas rows 16 and 14 put it at 640.
                            createCarBoxRightBig1(1092, y, -16);
                            break;
                        case 1:
                            createCarBoxRightBig2(1005, y, -16);
                            break;
                        case 2:
                            createCarBoxRightBig3(916, y, -16);
                            break;
                        case 3:
                            createCarBoxRightBig4(825, y, -16);
                            break;
                        case 4:
                            createCarBoxRightBig5(733, y, -16);
                            break;
                        case 5:
                            createCarBoxRightBig5(641, y, -16);
                            break;
                        case 6:
                            createCarBoxLeftBig5(549, y, -16);
                            break;
                        case 7:
                            createCarBoxLeftBig5(457, y, -16);
                            break;
                        case 8:
                            createCarBoxLeftBig4(366, y, -16);
                            break;
                        case 9:
                            createCarBoxLeftBig3(276, y, -16);
                            break;
                        case 10:
                            createCarBoxLeftBig2(188, y, -16);
                            break;
                        case 11:
                            createCarBoxLeftBig1(102, y, -16);
                            break;
                    }
                } else if (row == 10) {
                    switch (slot) {
                        case 0:
                            // The row 10 coordinates match homeiconX slots 1 to 10. Changing them
                            // here without changing homeiconX puts the icon out of line with the
                            // boxes.
                            createCarBoxRightBig1(1069, y, 0);
                            break;
                        case 1:
                            createCarBoxRightBig2(965, y, 0);
                            break;
                        case 2:
                            createCarBoxRightBig3(859, y, 0);
                            break;
                        case 3:
                            createCarBoxRightBig4(751, y, 0);
                            break;
                        case 4:
                            createCarBoxRightBig5(641, y, 0);
                            break;
                        case 5:
                            createCarBoxLeftBig5(530, y, 0);
                            break;
                        case 6:
                            createCarBoxLeftBig4(420, y, 0);
                            break;
                        case 7:
                            createCarBoxLeftBig3(312, y, 0);
                            break;
                        case 8:
                            createCarBoxLeftBig2(206, y, 0);
                            break;
                        case 9:
                            createCarBoxLeftBig1(102, y, 0);
                            break;
                    }
                } else if (row == 8) {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig2(1043, y, 26);
                            break;
                        case 1:
                            createCarBoxRightBig3(911, y, 26);
                            break;
                        case 2:
                            createCarBoxRightBig4(777, y, 26);
                            break;
                        case 3:
                            createCarBoxRightBig5(641, y, 26);
                            break;
                        case 4:
                            createCarBoxLeftBig5(504, y, 26);
                            break;
                        case 5:
                            createCarBoxLeftBig4(368, y, 26);
                            break;
                        case 6:
                            createCarBoxLeftBig3(234, y, 26);
                            break;
                        case 7:
                            createCarBoxLeftBig2(102, y, 26);
                            break;
                    }
                } else if (row == 6) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig3(999, y, 70);
                            break;
                        case 1:
                            createCarBoxRightBig4(821, y, 70);
                            break;
                        case 2:
                            createCarBoxRightBig5(641, y, 70);
                            break;
                        case 3:
                            createCarBoxLeftBig5(460, y, 70);
                            break;
                        case 4:
                            createCarBoxLeftBig4(280, y, 70);
                            break;
                        case 5:
                            createCarBoxLeftBig3(102, y, 70);
                            break;
                    }
                }
                else if (row == 4) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig4(910, y, 159);
                            break;
                        case 1:
                            createCarBoxRightBig5(641, y, 159);
                            break;
                        case 2:
                            createCarBoxLeftBig5(371, y, 159);
                            break;
                        case 3:
                            createCarBoxLeftBig4(102, y, 159);
                            break;
                    }
                }
                else if (row == 2) 
                {
                    switch (slot) {
                        case 0:
                            // With only two boxes, Right5 starts at 641 and Left5 at 102. The
                            // large third argument, 428, is what fills the width between them.
                            createCarBoxRightBig5(641, y, 428);
                            break;
                        case 1:
                            createCarBoxLeftBig5(102, y, 428);
                            break;
                    }
                }
            } else {
                // This mirrored branch must stay the exact reverse of the influence 0 branch
                // above. Slot n here draws what slot row-1-n draws there, with the same x and the
                // same shape.
                if (row == 16) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(29, y, -28);
                            break;
                        case 1:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 2:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 3:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 4:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 5:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 6:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 7:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 8:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 9:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 10:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 11:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 12:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 13:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 14:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 15:
                            createCarBoxRightBig1(1178, y, -28);
                            break;
                    }
                } else if (row == 14) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 1:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 2:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 3:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 4:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 5:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 6:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 7:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 8:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 9:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 10:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 11:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 12:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 13:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                    }
                } else if (row == 12) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, -16);
                            break;
                        case 1:
                            createCarBoxLeftBig2(188, y, -16);
                            break;
                        case 2:
                            createCarBoxLeftBig3(276, y, -16);
                            break;
                        case 3:
                            createCarBoxLeftBig4(366, y, -16);
                            break;
                        case 4:
                            createCarBoxLeftBig5(457, y, -16);
                            break;
                        case 5:
                            createCarBoxLeftBig5(549, y, -16);
                            break;
                        case 6:
                            createCarBoxRightBig5(641, y, -16);
                            break;
                        case 7:
                            createCarBoxRightBig5(733, y, -16);
                            break;
                        case 8:
                            createCarBoxRightBig4(825, y, -16);
                            break;
                        case 9:
                            createCarBoxRightBig3(916, y, -16);
                            break;
                        case 10:
                            createCarBoxRightBig2(1005, y, -16);
                            break;
                        case 11:
                            createCarBoxRightBig1(1092, y, -16);
                            break;
                    }
                } else if (row == 10) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, 0);
                            break;
                        case 1:
                            createCarBoxLeftBig2(206, y, 0);
                            break;
                        case 2:
                            createCarBoxLeftBig3(312, y, 0);
                            break;
                        case 3:
                            createCarBoxLeftBig4(420, y, 0);
                            break;
                        case 4:
                            createCarBoxLeftBig5(530, y, 0);
                            break;
                        case 5:
                            createCarBoxRightBig5(641, y, 0);
                            break;
                        case 6:
                            createCarBoxRightBig4(751, y, 0);
                            break;
                        case 7:
                            createCarBoxRightBig3(859, y, 0);
                            break;
                        case 8:
                            createCarBoxRightBig2(965, y, 0);
                            break;
                        case 9:
                            createCarBoxRightBig1(1069, y, 0);
                            break;
                    }
                } else if (row == 8) 
                {
                    // Row 8 starts at Big2 rather than Big1, row 6 at Big3, and row 4 at Big4.
                    // Smaller rows keep only the inner shapes, so the outermost shape differs by
                    // row.
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig2(102, y, 26);
                            break;
                        case 1:
                            createCarBoxLeftBig3(234, y, 26);
                            break;
                        case 2:
                            createCarBoxLeftBig4(368, y, 26);
                            break;
                        case 3:
                            createCarBoxLeftBig5(504, y, 26);
                            break;
                        case 4:
                            createCarBoxRightBig5(641, y, 26);
                            break;
                        case 5:
                            createCarBoxRightBig4(777, y, 26);
                            break;
                        case 6:
                            createCarBoxRightBig3(911, y, 26);
                            break;
                        case 7:
                            createCarBoxRightBig2(1043, y, 26);
                            break;
                            
                    }
                } else if (row == 6) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig3(102, y, 70);
                            break;
                        case 1:
                            createCarBoxLeftBig4(280, y, 70);
                            break;
                        case 2:
                            createCarBoxLeftBig5(460, y, 70);
                            break;
                        case 3:
                            createCarBoxRightBig5(641, y, 70);
                            break;
                        case 4:
                            createCarBoxRightBig4(821, y, 70);
                            break;
                        case 5:
                            createCarBoxRightBig3(999, y, 70);
                            break;
                    }
                }
                else if (row == 4) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig4(102, y, 159);
                            break;
                        case 1:
                            createCarBoxLeftBig5(371, y, 159);
                            break;
                        case 2:
                            createCarBoxRightBig5(641, y, 159);
                            break;
                        case 3:
                            createCarBoxRightBig4(910, y, 159);
                            break;
                    }
                }
                else if (row == 2) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig5(102, y, 428);
                            break;
                        case 1:
                            createCarBoxRightBig5(641, y, 428);
                            break;
                    }
                }
            }

        }


        /**
         * Returns an x coordinate for slot 0 through 11. Each pair of mirrored values sums to
         * 1171, for example 102 + 1069 and 530 + 641. So the ascending table's value for a slot
         * equals 1171 minus the descending table's value for that slot.
         */
        public int homeiconX(int slot)
        {
            // The order is descending when the ascending and influence settings are both 0 or both
            // non-zero, and ascending when exactly one of them is 0. Flipping either setting alone
            // reverses the icon order, while flipping both leaves it unchanged.
            if(xmlData.getAscending() == 0) 
            {
                if(xmlData.getInfluence() == 0)
                {
                    // The descending order starts at 1171 for slot 0 and ends at 0 for slot 11.
                    // The inner values 1069 through 102 are the row 10 box positions from viewBig.
                    switch (slot) {
                        case 0: return 1171;
                        case 1: return 1069;
                        case 2: return 965;
                        case 3: return 859;
                        case 4: return 751;
                        case 5: return 641;
                        case 6: return 530;
                        case 7: return 420;
                        case 8: return 312;
                        case 9: return 206;
                        case 10: return 102;
                        case 11: return 0;
                    }
                }
                else
                {
                    // This table, and the one in the first branch of the else block, are the
                    // reverse of the descending table. Editing one value means editing its mirror
                    // in all four tables.
                    switch (slot) {
                        case 0: return 0;
                        case 1: return 102;
                        case 2: return 206;
                        case 3: return 312;
                        case 4: return 420;
                        case 5: return 530;
                        case 6: return 641;
                        case 7: return 751;
                        case 8: return 859;
                        case 9: return 965;
                        case 10: return 1069;
                        case 11: return 1171;
                    }  
                }
            }
            else
            {
                if (xmlData.getInfluence() == 0)
                {
                    switch (slot) {
                        case 0: return 0;
                        case 1: return 102;
                        case 2: return 206;
                        case 3: return 312;
                        case 4: return 420;
                        case 5: return 530;
                        case 6: return 641;
                        case 7: return 751;
                        case 8: return 859;
                        case 9: return 965;
                        case 10: return 1069;
                        case 11: return 1171;
                    }  
                }
                else
                {
                    switch (slot) {
                        case 0: return 1171;
                        case 1: return 1069;
                        case 2: return 965;
                        case 3: return 859;
                        case 4: return 751;
                        case 5: return 641;
                        case 6: return 530;
                        case 7: return 420;
                        case 8: return 312;
                        case 9: return 206;
                        case 10: return 102;
                        case 11: return 0;
                    }
                }
            }
            // A slot outside 0 to 11 falls through to this 0. That is also the valid result for
            // the leftmost slot, so callers cannot tell an out-of-range slot from that position.
            return 0;
        }

    // draw the car arrow at the given slot; positions depend on the home length
    public void arrowview(int slot, int off, int y){

      // influence selects the arrow image and the slot order
			if (xmlData.getInfluence() == 0){
				// With 10 slots, slot 0 sits furthest right at 1069 and each later slot steps left
				// by about 105 units, ending at 102.
				if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 10){
					switch(slot){
					case 0 : image(getImage.getCar_arrow(0), rate(1069 + off), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(0), rate(965 + off), rate(y),rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(0), rate(859+ off), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(0), rate(751+ off), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(0), rate(641+ off), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(0), rate(530+ off), rate(y), rate(49), rate(46)); break;
					case 6 : image(getImage.getCar_arrow(0), rate(420+ off), rate(y), rate(49), rate(46)); break;
					case 7 : image(getImage.getCar_arrow(0), rate(312+ off), rate(y), rate(49), rate(46)); break;
					case 8 : image(getImage.getCar_arrow(0), rate(206+ off), rate(y), rate(49), rate(46)); break;
					case 9 : image(getImage.getCar_arrow(0), rate(102+ off), rate(y), rate(49), rate(46)); break;
					// A slot outside the range for this length falls through and draws nothing.
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 8){
					switch(slot){
					case 0 : image(getImage.getCar_arrow(0), rate(1069+ off), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(0), rate(936+ off), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(0), rate(802+ off), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(0), rate(666+ off), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(0), rate(529+ off), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(0), rate(393+ off), rate(y), rate(49), rate(46)); break;
					case 6 : image(getImage.getCar_arrow(0), rate(259+ off), rate(y), rate(49), rate(46)); break;
					case 7 : image(getImage.getCar_arrow(0), rate(127+ off), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 6){
					switch(slot){
					case 0 : image(getImage.getCar_arrow(0), rate(1069+ off), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(0), rate(891+ off), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(0), rate(711+ off), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(0), rate(529+ off), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(0), rate(349+ off), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(0), rate(171+ off), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 4){
					switch(slot){
					case 0 : image(getImage.getCar_arrow(0), rate(1069+ off), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(0), rate(801+ off), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(0), rate(530+ off), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(0), rate(261+ off), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 2){
					switch(slot){
					case 0 : image(getImage.getCar_arrow(0), rate(1069+ off), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(0), rate(530+ off), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
			}
			else{
				// Each length adds its own shift after subtracting off (+59, +33, -11, -101,
				// -370). With off = 0 and length 10, slot 9 lands at 1069 + 59 = 1128 instead of
				// 1069.
				if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 10){
					switch(slot){
					// Only the x position depends on off. The arrow size stays 49 by 46 before
					// scaling.
					case 0 : image(getImage.getCar_arrow(1), rate(102 - off + 59), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(1), rate(206 - off + 59), rate(y),rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(1), rate(312 - off + 59), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(1), rate(420 - off + 59), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(1), rate(530 - off + 59), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(1), rate(641 - off + 59), rate(y), rate(49), rate(46)); break;
					case 6 : image(getImage.getCar_arrow(1), rate(751 - off  + 59), rate(y), rate(49), rate(46)); break;
					case 7 : image(getImage.getCar_arrow(1), rate(859 - off + 59), rate(y), rate(49), rate(46)); break;
					case 8 : image(getImage.getCar_arrow(1), rate(965 - off + 59), rate(y), rate(49), rate(46)); break;
					case 9 : image(getImage.getCar_arrow(1), rate(1069 - off + 59), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 8){
					// With length 8 the shift is +33, so slot 0 is drawn at 127 - off + 33 = 160 -
					// off.
					switch(slot){
					case 0 : image(getImage.getCar_arrow(1), rate(127 - off + 33), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(1), rate(259 - off + 33), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(1), rate(393 - off + 33), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(1), rate(529 - off + 33), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(1), rate(666 - off + 33), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(1), rate(802 - off + 33), rate(y), rate(49), rate(46)); break;
					case 6 : image(getImage.getCar_arrow(1), rate(936 - off + 33), rate(y), rate(49), rate(46)); break;
					case 7 : image(getImage.getCar_arrow(1), rate(1069 - off + 33), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 6){
					// The shift turns negative from here on. With length 6, slot 0 is at 171 - off
					// - 11 = 160 - off.
					switch(slot){
					case 0 : image(getImage.getCar_arrow(1), rate(171 - off - 11), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(1), rate(349 - off - 11), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(1), rate(529 - off - 11), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(1), rate(711 - off - 11), rate(y), rate(49), rate(46)); break;
					case 4 : image(getImage.getCar_arrow(1), rate(891 - off - 11), rate(y), rate(49), rate(46)); break;
					case 5 : image(getImage.getCar_arrow(1), rate(1069 - off - 11), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 4){
					// With length 4, slot 0 is at 261 - off - 101 = 160 - off. In this branch the
					// first slot starts at 160 - off for lengths 8, 6, 4 and 2.
					switch(slot){
					case 0 : image(getImage.getCar_arrow(1), rate(261 - off - 101), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(1), rate(530 - off - 101), rate(y), rate(49), rate(46)); break;
					case 2 : image(getImage.getCar_arrow(1), rate(801 - off - 101), rate(y), rate(49), rate(46)); break;
					case 3 : image(getImage.getCar_arrow(1), rate(1069 - off - 101), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
				else if(xmlData.getHomelength(stNum + num +  xmlData.getPassNum()) == 2){
					// With length 2, slot 0 is at 530 - off - 370 = 160 - off, and slot 1 is at
					// 699 - off.
					switch(slot){
					case 0 : image(getImage.getCar_arrow(1), rate(530 - off - 370), rate(y), rate(49), rate(46)); break;
					case 1 : image(getImage.getCar_arrow(1), rate(1069 - off - 370), rate(y), rate(49), rate(46)); break;
					default: break;
					}
				}
			}
		}
		/**
		 * Takes a month number from 1 to 12. Zero, negative or larger values return an empty
		 * string.
		 */
		public String montheng(int month){
			switch(month){
			case 1 : return "January"; 
			case 2 : return "February"; 
			case 3 : return "March";
			case 4 : return "April";
			case 5 : return "May"; 
			case 6 : return "June";
			case 7 : return "July";
			case 8 : return "August";
			case 9 : return "September";
			case 10 : return "October";
			case 11 : return "November";
			case 12 : return "December";
			default : return "";
			}
		}

    // scale a layout value by the configured display rate
    public int rate(int x){
			// The int cast drops the fraction, so each value is truncated on its own. With a rate
			// of 0.5, 1069 becomes 534 and 49 becomes 24. The sum of two scaled values can
			// therefore be one less than the scaled sum.
			return (int) (x * xmlData.getRate());
		}
}
	class doar{
		int INTERVAL = 235;//ドア開閉にかかる時間
		int INTERVAL_MARC = -100;//注意書きを自然に消すために動かしたい範囲

		int motion_time = 0;//各ドアが閉まるまでの時間
		int x = 0;//各ドアの位置

		int time = 0;//予告勢から実際の動きにするまでのタイマー

		boolean motion = false;

		int num = 0;

		int alpha = 0;
		int alpah_marc = 255;

		/**
		 * Draws one frame of the door screen. Pass mode_reset as true to restart every animation
		 * from its first frame. The state fields persist between calls, so each call moves the
		 * animation on by one step.
		 */
		public void doaropen(boolean mode_reset,int mode){
			if(mode_reset){
				motion_time = 0;
				motion = false;
				time = 0;
				x = 0;
				alpha = 0;
				alpah_marc = 255;
			}

			// The platform entry read below is at index stNum + num + getPassNum(). A mode
			// divisible by 3 reads the current entry, and any other mode reads the next one.
			if((mode % 3) == 0){//3で割り切れるかどうかで参照するホームの番号をずらす
				num = 0;
			}else{
				num = 1;
			}
			doar_top();
			if(motion){
				fill(230,0,0);
				text("足元に",rate(640),rate(576));//各ドアの下について
				text("ご注意ください",rate(640),rate(626));
			}


			//影響ナシ
			if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != null && xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					//自分側の扉を閉める
					doarmotion_close();
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));

				}else{//ドアを開ける時間になってる場合。

					//自分側の扉を開ける
					doarmotion_opne();
					image(getImage.getDoar(5),rate(200),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(863),rate(400),rate(168),rate(204));

				}
			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					//自分側の扉を開ける
					doarmotion_opne();
					image(getImage.getDoar(5),rate(200),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(863),rate(400),rate(168),rate(204));
				}else{//ドアを開ける時間になってない場合。
					//自分側の扉を閉める
					doarmotion_close();
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}
			}
			// The door panels slide apart by x while alpha fades them in. Drawing the edges and
			// walls after them makes the walls cover any part of a panel that slides past 417 or
			// 865.
			tint(255,alpha);
			image(getImage.getDoar(2),rate(433 - x),rate(286),rate(208),rate(434));//左の看板を開ける
			image(getImage.getDoar(3),rate(641 + x),rate(286),rate(208),rate(434));
			tint(255,255);

			//各ドアの端っこの所を持って来る
			image(getImage.getDoar(0),rate(417),rate(286),rate(16),rate(434));
			image(getImage.getDoar(1),rate(849),rate(286),rate(16),rate(434));

			//両側の壁の部分を持って来る
			image(getImage.getDoar(7),rate(0),rate(286),rate(417),rate(434));
			image(getImage.getDoar(7),rate(865),rate(286),rate(417),rate(434));


			//影響なし
			if(xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}else{//ドアを開ける時間になってる場合。
					//自分側の扉を開ける
					tint(255,alpha);
					image(getImage.getDoar(5),rate(220-x/2),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(892+x/2),rate(400),rate(168),rate(204));

				}

			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					//自分側の扉を開ける
					tint(255,alpha);
					image(getImage.getDoar(5),rate(220-x),rate(400),rate(168),rate(204));
					image(getImage.getDoar(6),rate(892+x),rate(400),rate(168),rate(204));
				}else{//ドアを開ける時間になってない場合。
					//自分側の扉を閉める
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}
			}

		}

		public void doar_top(){
			stroke(0x6A);
			strokeWeight(2.0f);
			line(0,rate(285),rate(1280),rate(285));
			textFont(fontData.getFont9());
			textSize(rate(44));
			fill(0,0,230);

			//ここからは台詞を変えて行く関係
			//影響ナシ
			if(xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					text("反対側のドアが開きます / Doors on opposite side will open.",rate(640),rate(274));
				}else{//ドアの開閉時間が来てる場合。
					text("こちら側のドアが開きます / Doors on this side will open.",rate(640),rate(274));
				}
			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					text("こちら側のドアが開きます / Doors on this side will open.",rate(640),rate(274));
				}else{//ドアの開閉時間が来てない場合。
					text("反対側のドアが開きます / Doors on opposite side will open.",rate(640),rate(274));
				}
			}

		}

		/**
		 * Waits 31 frames while alpha rises by 14 each frame, then slides the doors with easing.
		 * For example, x reaches 120 after 20 frames, 172 after 33 frames, and 180 after 37 frames
		 * with motion_time at 184. motion_time then gains 1 per frame and x stops at 200. When
		 * motion_time hits INTERVAL (235), everything resets and the cycle loops.
		 */
		public void doarmotion_opne(){


			if(!motion){
				time += 1;
				alpha += 14;
				if(time > 30){
					time = 0;
					motion = true;
				}
			}else{
				if(motion_time < INTERVAL){
					if(x < 120){
						motion_time += 6;
						x += 6;
					}else if(x < 140){
						motion_time += 5;
						x += 5;
					}else if(x < 160){
						motion_time += 4;
						x += 4;
					}else if(x<170){
						motion_time += 3;
						x += 3;
					}else if(x<180){
						// motion_time grows faster than x here, so the two no longer match from
						// this point.
						motion_time += 3;
						x += 2;
					}else{
						motion_time += 1;
						if(x<200){
							x += 1;
						}
					}

					if(motion_time >= INTERVAL){
						motion_time = 0;
						x = 0;
						alpha = 0;
						motion = false;
					}
				}

			}
		}

		/**
		 * After the same 31-frame wait, the caution mark fades by 10 per frame. It goes from 255
		 * down to -105 over 36 frames, because INTERVAL_MARC is below zero, and then restarts at
		 * 255.
		 */
		public void doarmotion_close(){
			alpha = 255;
			if(!motion){
				time += 1;
				if(time > 30){
					time = 0;
					motion = true;
				}
			}else{
				alpah_marc -= 10;
				if(alpah_marc < INTERVAL_MARC){
					alpah_marc = 255;
					motion = false;
				}
			}
		}
		/**
		 * Scales a coordinate from the 1280-wide layout by getRate() and truncates it to an int.
		 */
		public int rate(int i){
			return (int)(i *  xmlData.getRate());
		}
}

	/**
	 * Holds fonts that setFont creates. Every getter returns null until setFont has run, so
	 * setFont must be called before any drawing that uses them.
	 */
	class font {

		private PFont font;
		private PFont font2;
		private PFont font3;
		private PFont font4;
		private PFont font5;
		private PFont font6;
		private PFont font7;
		private PFont font8;
		private PFont font9;
		private PFont font10;
		private PFont font11;
		private PFont font12;
		private PFont font13;
		private PFont font14;

		private PFont fontE;
		private PFont fontE2;
		private PFont fontE3;
		private PFont fontE4;
		private PFont fontE5;
		private PFont fontE6;
		private PFont fontE7;
		private PFont fontE8;
		private PFont fontE9;
		private PFont fontE10;
		private PFont fontE11;

		private PFont fontNormal;
		private PFont fontNormal2;

		private PFont fontN;
		private PFont fontN2;
		private PFont fontN3;
		private PFont fontN4;
		private PFont fontN5;
		private PFont fontN6;

		private PFont fontCN;

		private PFont msgfont;

		/**
		 * Creates all fonts in one pass and prints one log line per font, in creation order. The
		 * sizes are chosen by xmlData.getRate(), not by the font_data argument.
		 */
		public void setFont(String font_data) {
			// 共通フォント
			font = createFont("Meiryo UI Bold", 174);
			println(datalog("set_font", "set", "Meiryo UI Bold[0]"));
			fontE = createFont("Vrinda Bold", 144);
			println(datalog("set_font", "set", "Vrinda Bold[0]"));

			// sizes depend on the scale rate from the settings
			if (xmlData.getRate() < 1.3f) {
				font2 = createFont("Meiryo Bold", 52);
				println(datalog("set_font", "set", "Meiryo Bold[1]"));
				font3 = createFont("Meiryo UI Bold", 18);
				println(datalog("set_font", "set", "Meiryo UI Bold[2]"));
				font4 = createFont("Meiryo UI Bold", 28);
				println(datalog("set_font", "set", "Meiryo UI Bold[3]"));
				font5 = createFont("Meiryo UI Bold", 16);
				println(datalog("set_font", "set", "Meiryo UI Bold[4]"));
				font6 = createFont("Meiryo UI Bold", 88);
				println(datalog("set_font", "set", "Meiryo UI Bold[5]"));
				font7 = createFont("Meiryo UI Bold", 40);
				println(datalog("set_font", "set", "Meiryo UI Bold[6]"));
				font8 = createFont("Meiryo UI Bold", 21);
				println(datalog("set_font", "set", "Meiryo UI Bold[7]"));
				font9 = createFont("Meiryo UI Bold", 48);
				println(datalog("set_font", "set", "Meiryo UI Bold[8]"));
				font10 = createFont("Meiryo UI Bold", 36);
				println(datalog("set_font", "set", "Meiryo UI Bold[9]"));
				font11 = createFont("Meiryo UI Bold", 42);
				println(datalog("set_font", "set", "Meiryo UI Bold[10]"));
				font12 = createFont("Meiryo UI Bold", 66);
				println(datalog("set_font", "set", "Meiryo UI Bold[11]"));
				font13 = createFont("Meiryo UI Bold", 116);
				println(datalog("set_font", "set", "Meiryo UI Bold[12]"));
				font14 = createFont("Meiryo UI Bold", 44);
				println(datalog("set_font", "set", "Meiryo Bold[13]"));

				fontE2 = createFont("Vrinda Bold", 54);
				println(datalog("set_font", "set", "Vrinda Bold[1]"));
				// This is a prebuilt bitmap font loaded from the data folder, not a system font.
				// Its size is fixed by the file, so the large branch loads a separate 36 px file
				// instead of scaling this 24 px one.
				fontE3 = loadFont("data/common/YuGothic-Bold-24.vlw");
				println(datalog("set_font", "set", "Vrinda Bold[2]"));
				fontE4 = createFont("Vrinda Bold", 60);
				println(datalog("set_font", "set", "Vrinda Bold[3]"));
				fontE5 = createFont("Vrinda Bold", 32);
				println(datalog("set_font", "set", "Vrinda Bold[4]"));
				fontE6 = createFont("Vrinda Bold", 24);
				println(datalog("set_font", "set", "Vrinda Bold[5]"));
				fontE7 = createFont("Vrinda Bold", 20);
				println(datalog("set_font", "set", "Vrinda Bold[6]"));
				fontE8 = createFont("Vrinda Bold", 40);
				println(datalog("set_font", "set", "Vrinda Bold[7]"));
				fontE9 = createFont("Vrinda Bold", 28);
				println(datalog("set_font", "set", "Vrinda Bold[8]"));
				fontE10 = createFont("Vrinda Bold", 38);
				println(datalog("set_font", "set", "Vrinda Bold[9]"));
				fontE11 = createFont("Vrinda Bold", 46);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));

				fontNormal = createFont("Meiryo UI", 30);
				println(datalog("set_font", "set", "MeiryoUI[0]"));

				fontNormal2 = createFont("Meiryo UI", 22);
				println(datalog("set_font", "set", "MeiryoUI[1]"));

				fontN = createFont("Khmer UI Bold", 60);
				println(datalog("set_font", "set", "Khmer UI Bold[0]"));
				fontN2 = createFont("Khmer UI Bold", 34);
				println(datalog("set_font", "set", "Khmer UI Bold[1]"));
				fontN3 = createFont("Khmer UI Bold", 10);
				println(datalog("set_font", "set", "Khmer UI Bold[2]"));
				fontN4 = createFont("Khmer UI Bold", 84);
				println(datalog("set_font", "set", "Khmer UI Bold[3]"));
				fontN5 = createFont("Khmer UI Bold", 20);
				println(datalog("set_font", "set", "Khmer UI Bold[4]"));
				fontN6 = createFont("Khmer UI Bold", 30);
				println(datalog("set_font", "set", "Khmer UI Bold[5]"));
			} else {
				font2 = createFont("Meiryo Bold", 78);
				println(datalog("set_font", "set", "Meiryo Bold[1]"));
				font3 = createFont("Meiryo UI Bold", 28);
				println(datalog("set_font", "set", "Meiryo UI Bold[2]"));
				font4 = createFont("Meiryo UI Bold", 42);
				println(datalog("set_font", "set", "Meiryo UI Bold[3]"));
				font5 = createFont("Meiryo UI Bold", 24);
				println(datalog("set_font", "set", "Meiryo UI Bold[4]"));
				// font6 is 88 in both branches, so it does not grow with the rate.
				font6 = createFont("Meiryo UI Bold", 88);
				println(datalog("set_font", "set", "Meiryo UI Bold[5]"));
				font7 = createFont("Meiryo UI Bold", 60);
				println(datalog("set_font", "set", "Meiryo UI Bold[6]"));
				font8 = createFont("Meiryo UI Bold", 35);
				println(datalog("set_font", "set", "Meiryo UI Bold[7]"));
				font9 = createFont("Meiryo UI Bold", 70);
				println(datalog("set_font", "set", "Meiryo UI Bold[8]"));
				font10 = createFont("Meiryo UI Bold", 54);
				println(datalog("set_font", "set", "Meiryo UI Bold[9]"));
				font11 = createFont("Meiryo UI Bold", 63);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));
				font12 = createFont("Meiryo UI Bold", 99);
				println(datalog("set_font", "set", "Vrinda Bold[11]"));
				font13 = createFont("Meiryo UI Bold", 174);
				println(datalog("set_font", "set", "Vrinda Bold[12]"));
				font14 = createFont("Meiryo UI Bold", 66);
				println(datalog("set_font", "set", "Meiryo UI Bold[13]"));

				fontE2 = createFont("Vrinda Bold", 81);
				println(datalog("set_font", "set", "Vrinda Bold[1]"));
				// This must stay a separate .vlw file. A size change here means generating a new
				// file, not editing a number.
				fontE3 = loadFont("data/common/YuGothic-Bold-36.vlw");
				println(datalog("set_font", "set", "Vrinda Bold[2]"));
				fontE4 = createFont("Vrinda Bold", 90);
				println(datalog("set_font", "set", "Vrinda Bold[3]"));
				fontE5 = createFont("Vrinda Bold", 48);
				println(datalog("set_font", "set", "Vrinda Bold[4]"));
				fontE6 = createFont("Vrinda Bold", 36);
				println(datalog("set_font", "set", "Vrinda Bold[5]"));
				fontE7 = createFont("Vrinda Bold", 30);
				println(datalog("set_font", "set", "Vrinda Bold[6]"));
				fontE8 = createFont("Vrinda Bold", 60);
				println(datalog("set_font", "set", "Vrinda Bold[7]"));
				fontE9 = createFont("Vrinda Bold", 42);
				println(datalog("set_font", "set", "Vrinda Bold[8]"));
				fontE10 = createFont("Vrinda Bold", 57);
				println(datalog("set_font", "set", "Vrinda Bold[9]"));
				fontE11 = createFont("Vrinda Bold", 69);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));

				fontNormal = createFont("Meiryo UI", 45);
				println(datalog("set_font", "set", "MeiryoUI[0]"));

				fontNormal2 = createFont("Meiryo UI", 33);
				println(datalog("set_font", "set", "MeiryoUI[1]"));

				fontN = createFont("Khmer UI Bold", 90);
				println(datalog("set_font", "set", "Khmer UI Bold[0]"));
				fontN2 = createFont("Khmer UI Bold", 51);
				println(datalog("set_font", "set", "Khmer UI Bold[1]"));
				fontN3 = createFont("Khmer UI Bold", 15);
				println(datalog("set_font", "set", "Khmer UI Bold[2]"));
				fontN4 = createFont("Khmer UI Bold", 126);
				println(datalog("set_font", "set", "Khmer UI Bold[3]"));
				fontN5 = createFont("Khmer UI Bold", 30);
				println(datalog("set_font", "set", "Khmer UI Bold[4]"));
				fontN6 = createFont("Khmer UI Bold", 45);
				println(datalog("set_font", "set", "Khmer UI Bold[5]"));
			}

			fontCN = createFont("Segoe UI Semibold", 98);
			println(datalog("set_font", "set", "Segoe UI Semibold[0]"));

			// msgfont is 22 in every case, the same size as fontNormal2 in the small branch, but
			// it does not grow with the rate.
			msgfont = createFont("Meiryo UI", 22);
			println(datalog("set_font", "set", "Meiryo UI[0]"));

			println(datalog("set_font", "end", "reading the font_data"));
		}

		public PFont getFont() {
			return this.font;
		}

		public PFont getFont2() {
			return this.font2;
		}

		public PFont getFont3() {
			return this.font3;
		}

		public PFont getFont4() {
			return this.font4;
		}

		public PFont getFont5() {
			return this.font5;
		}

		public PFont getFont6() {
			return this.font6;
		}

		public PFont getFont7() {
			return this.font7;
		}

		public PFont getFont8() {
			return this.font8;
		}

		public PFont getFont9() {
			return this.font9;
		}

		public PFont getFont10() {
			return this.font10;
		}

		public PFont getFont11() {
			return this.font11;
		}

		public PFont getFont12() {
			return this.font12;
		}

		public PFont getFont13() {
			return this.font13;
		}

		public PFont getFont14() {
			return this.font14;
		}

		public PFont getFontE() {
			return this.fontE;
		}

		public PFont getFontE2() {
			return this.fontE2;
		}

		public PFont getFontE3() {
			return this.fontE3;
		}

		public PFont getFontE4() {
			return this.fontE4;
		}

		public PFont getFontE5() {
			return this.fontE5;
		}

		public PFont getFontE6() {
			return this.fontE6;
		}

		public PFont getFontE7() {
			return this.fontE7;
		}

		public PFont getFontE8() {
			return this.fontE8;
		}

		public PFont getFontE9() {
			return this.fontE9;
		}

		public PFont getFontE10() {
			return this.fontE10;
		}

		public PFont getFontE11() {
			return this.fontE11;
		}

		public PFont getFontN() {
			return this.fontN;
		}

		public PFont getFontN2() {
			return this.fontN2;
		}

		public PFont getFontN3() {
			return this.fontN3;
		}

		public PFont getFontN4() {
			return this.fontN4;
		}

		public PFont getFontN5() {
			return this.fontN5;
		}

		public PFont getFontN6() {
			return this.fontN6;
		}

		public PFont getFontCN() {
			return this.fontCN;
		}

		public PFont getFontNormal() {
			return this.fontNormal;
		}

		public PFont getFontNormal2() {
			return this.fontNormal2;
		}

		public PFont getMsgFont() {
			return this.msgfont;
		}

		/**
		 * Builds a log line such as "[2024/3/5 09:07:02] [set_font                ] [set   ]
		 * Meiryo UI Bold[0]".
		 */
		public String datalog(String group, String type, String log) {

			// Right-pads group to 24 characters so the bracketed columns line up. Longer values
			// are left as they are and push the following columns right.
			while (group.length() < 24) {
				group += " ";
			}
			// Pads type to 6 characters for the same column alignment. "set" becomes "set   " and
			// "end" becomes "end   ".
			while (type.length() < 6) {
				type += " ";
			}
			// Hours, minutes and seconds are zero-padded to two digits by nf. Month and day are
			// not padded, so dates vary in width, for example 2024/3/5 against 2024/12/15.
			return	 "["	+ year()
					+ "/"	+ month()
					+ "/"	+ day()	+ " "
					+ nf(hour(), 2) + ":"
					+ nf(minute(), 2) + ":"
					+ nf(second(), 2)
					+ "]" + " ["
					+ group + "] ["
					+ type + "] "
					+ log;
		}
}

	/**
	 * Holds every image the LCD draws. setImage() must run after xmlData is filled, since the list
	 * sizes and file numbers come from it; until then every getter throws or returns null.
	 */
	class getImage{ //ファイル情報
		private ArrayList<PImage> destination = new ArrayList<PImage>(); //行先画像
		private ArrayList<PImage> destinationRoma = new ArrayList<PImage>(); //行先ローマ字
		private ArrayList<PImage> stNameImage = new ArrayList<PImage>(); //駅名画像
		private ArrayList<PImage> stNameKanaImage = new ArrayList<PImage>();  //駅名カナ画像
		private ArrayList<PImage> stNameRomaImage = new ArrayList<PImage>();  //駅名ローマ字画像
		private ArrayList<PImage> stNameCImage = new ArrayList<PImage>(); //駅名画像（交通）
		private ArrayList<PImage> stNameKanaCImage = new ArrayList<PImage>();  //駅名カナ画像（交通）
		private ArrayList<PImage> stNameRomaCImage = new ArrayList<PImage>();  //駅名ローマ字画像（交通）
		private ArrayList<PImage> stNameLineImage = new ArrayList<PImage>();  //ライン用駅名画像
		private ArrayList<PImage> stNameRomaLineImage = new ArrayList<PImage>();  //ライン用駅名画像(Roma)
		private ArrayList<PImage> trNameImage = new ArrayList<PImage>();  //LINE,列車名画像
		private ArrayList<PImage> trNameRomaImage = new ArrayList<PImage>();  //LINE,列車名画像(Roma)

		private ArrayList<PImage> trNameInfoImage = new ArrayList<PImage>(); //上部運行情報
		private ArrayList<PImage> trNameStaInfoImage = new ArrayList<PImage>(); //各駅停車
		private ArrayList<PImage> trNameImageCar = new ArrayList<PImage>(); //編成番号用
		private ArrayList<PImage> trNameRomaImageCar = new ArrayList<PImage>(); //編成番号用
		private ArrayList<PImage> type = new ArrayList<PImage>();  //種別・LINEユニット
		private ArrayList<PImage> typeRoma = new ArrayList<PImage>();  //種別ローマ字・LINEユニット
		private ArrayList<PImage> typeImg = new ArrayList<PImage>();
		private ArrayList<PImage> marc = new ArrayList<PImage>(); //次駅&到着案内用デザイン
		private ArrayList<PImage> stNameLongLineImage = new ArrayList<PImage>();  //ライン用駅名画像(Long)
		private ArrayList<PImage> stNameRomaLongLineImage = new ArrayList<PImage>();  //ライン用駅名画像(Long)

		//背景系
		private PImage dcreate; //クリエイト用画像（予備）
		private PImage lcreate; //クリエイト用画像（駅通過画像選択時）
		private PImage routecreate; //背景生成用
		private PImage rail; //背景線路
		private PImage lroute; //ルートライン
		private PImage trans_bar; //モード選択バー
		private PImage[] arrow = new PImage[8]; //矢印
		private PImage[] platform = new PImage[3]; //プラットフォーム
		private PImage[] car_arrow = new PImage[2]; //車内乗り口

		//ドア・階段制御（階段）
		private ArrayList<PImage> stairs = new ArrayList<PImage>(); //階段
		private ArrayList<PImage> stairs_original = new ArrayList<PImage>();

		//ドア制御
		private PImage[] doar = new PImage[8]; //ドア画像

		//simple map
		private PImage mback; private PImage wback; //簡略路線図用ブラシ
		private PImage logo1; private PImage logo2; private PImage logo3; //画像ロゴ
		private PImage logo4; private PImage logo5; private PImage logo6; //画像ロゴ
		private PImage logo7; private PImage logo8; private PImage logo9; //画像ロゴ
		private PImage seibu_layer; private PImage seibu_layer2; //エアロ

		/**
		 * Loads all images once. The lists are only appended to, so calling this twice doubles
		 * them and shifts nothing but leaves stale entries ahead of the new ones.
		 */
		public void setImage(){
			// Running file number for destinations; it is not reset between types.
			int i=0; //行先画像の通し番号

			//行先画像--------------------------------------------------
			//行先画像
			for(int tmp=0;tmp< xmlData.type.size();tmp++){
				for(int count=0;count<xmlData.getDestinationSize();count++){
					destination.add(loadImage("data/destination" + i + ".png"));
					destinationRoma.add(loadImage("data/destinationEng" + i + ".png"));
					i++;

				}
			}

			//駅名画像
			for(int stName = 0;stName< xmlData.getStNameSize();stName++){
				stNameImage.add(loadImage("data/stationName" + stName + ".png", "png"));
				//line用
				stNameLineImage.add(loadImage("data/stationNameLine"+stName+".png"));
				stNameLongLineImage.add(loadImage("data/stationNameLongLine"+stName+".png"));
			}

			for(int stNameKana = 0;stNameKana< xmlData.getStNameKanaSize();stNameKana++){
				stNameKanaImage.add(loadImage("data/stationNameKana" +stNameKana + ".png"));
			}
			for(int stNameRoma = 0;stNameRoma< xmlData.getStNameRomaSize();stNameRoma++){
				stNameRomaImage.add(loadImage("data/stationNameRoma" +stNameRoma + ".png"));
				stNameRomaLineImage.add(loadImage("data/stationNameRomaLine"+stNameRoma+".png"));
				stNameRomaLongLineImage.add(loadImage("data/stationNameRomaLongLine"+stNameRoma+".png"));
			}
			// One entry is added for every index from 0 up to and including getFlag of the last
			// station name, so the list has getFlag(...)+1 entries. Index 0 always gets the shared
			// placeholder image and real files start at stationNameC1, so callers can pass the
			// flag value directly as the index. If getStNameSize() is 0 the argument becomes -1.
			for(int stNameRoma = 0;stNameRoma<= xmlData.getFlag(xmlData.getStNameSize()-1);stNameRoma++){
				if(stNameRoma==0){

					// Loaded with an explicit "png" extension because the file name does not end
					// in .png.
					stNameCImage.add(loadImage("data/common/t_common.bat", "png"));
					stNameKanaCImage.add(loadImage("data/common/t_common.bat", "png"));
					stNameRomaCImage.add(loadImage("data/common/t_common.bat","png"));
				}else{
					stNameCImage.add(loadImage("data/stationNameC" + stNameRoma + ".png", "png"));
					stNameKanaCImage.add(loadImage("data/stationNameKanaC" + stNameRoma + ".png", "png"));
					stNameRomaCImage.add(loadImage("data/stationNameRomaC" + stNameRoma + ".png","png"));
				}
			}


			//列車名
			for(int trName = 0;trName< xmlData.getTrNameSize();trName++){
				trNameImage.add(loadImage("data/trName" + trName + ".png"));
				trNameRomaImage.add(loadImage("data/trNameRoma" +trName + ".png"));
				trNameImageCar.add(loadImage("data/trNameCar" + trName + ".png"));
				trNameRomaImageCar.add(loadImage("data/trNameRomaCar" +trName + ".png"));
				trNameInfoImage.add(loadImage("data/trNameInfo" +trName + ".png"));
				trNameStaInfoImage.add(loadImage("data/trNameStaInfo" +trName + ".png"));
			}

			//種別
			for(int type=0;type<xmlData.type.size();type++){
				this.type.add(loadImage("data/type" + type + ".png"));
				typeRoma.add(loadImage("data/typeRoma" + type + ".png"));
			}
			for(int marc=0;marc<xmlData.getMarcSize();marc++){
				// Marc values of 29 or less get the shared placeholder so the list keeps one entry
				// per getMarc index; only values above 29 load a transfer plugin image named after
				// the value.
				if(xmlData.getMarc(marc)>29){
					this.marc.add(loadImage("data/plugin/transfer/"+xmlData.getMarc(marc)+".png"));
				}else{
					this.marc.add(loadImage("data/common/t_common.bat","png"));
				}
			}
			for(int i3=0;i3<xmlData.getTypeImgSize();i3++){
				// Negative typeImg values take the placeholder, keeping the list aligned with
				// getTypeImg indices; 0 and above load the plugin type image of that number.
				if(xmlData.getTypeImg(i3)>=0){
					this.typeImg.add(loadImage("data/plugin/type/"+xmlData.getTypeImg(i3)+".png"));
				}else{
					this.typeImg.add(loadImage("data/common/t_common.bat","png"));
				}
			}

			//背景系----------------------------------------------------------
			dcreate = loadImage("data/common/dcreate.dll", "png"); //データ保管用
			lcreate = loadImage("data/common/line_cover.dll", "png"); //ライン
			routecreate = loadImage("data/common/routecreate.dll", "png"); //背景生成用
			lroute = loadImage("data/common/lroute.bin", "png");//ルートライン
			trans_bar =  loadImage("data/common/trans_create.bin", "png");//モード選択バー
			arrow[0] = loadImage("data/common/point_create1.bin", "png"); //矢印
			arrow[1] = loadImage("data/common/point_create2.bin", "png"); //矢印
			arrow[2] = loadImage("data/common/point_create3.bin", "png"); //矢印
			arrow[3] = loadImage("data/common/point_create4.bin", "png"); //矢印
			arrow[4]= loadImage("data/common/point_create5.bin", "png"); //矢印
			arrow[5] = loadImage("data/common/point_create6.bin", "png"); //矢印
			arrow[6] = loadImage("data/common/point_create7.bin", "png"); //矢印
			arrow[7] = loadImage("data/common/point_create8.bin", "png"); //矢印


			//ホームとライン・ドア
			if(xmlData.getRate()<1.3f){
				rail = loadImage("data/common/t_common.bat", "png");
			}else{
				rail = loadImage("data/common/t_common15.bat", "png");
			}
			platform[0] = loadImage("data/common/pf_1.bin", "png");
			platform[1] = loadImage("data/common/pf_2.bin", "png");
			platform[2] = loadImage("data/common/pf_3.bin", "png");

			car_arrow[0] = loadImage("data/common/car_point1.bat", "png");
			car_arrow[1] = loadImage("data/common/car_point2.bat", "png");

			//階段
			stairs.add(loadImage("data/common/home_createA.bat", "png"));
			stairs.add(loadImage("data/common/home_createB.bat", "png"));
			stairs.add(loadImage("data/common/home_createC.bat", "png"));
			stairs.add(loadImage("data/common/home_createD.bat", "png"));
			stairs.add(loadImage("data/common/home_createE.bat", "png"));
			// stairs_original is filled with 100 placeholders first so the set calls below can
			// replace any slot from 0 to 99 without growing the list.
			for(int tmp=0;tmp<100;tmp++){
				stairs_original.add(loadImage("data/common/t_common15.bat","png"));
			}
			for(int tmp3=0;tmp3<xmlData.stairs.size();tmp3++){
				String[] tmp4 = split(xmlData.getStairs(tmp3),",");
				for(int tmp5=0;tmp5<tmp4.length;tmp5++){
					if(tmp5%2==1){
						// Only odd positions in each comma-separated stairs entry are read as icon
						// numbers. Numbers 30 and above replace slot number-30 in stairs_original,
						// so icon 30 goes to slot 0 and icon 129 to slot 99; anything from 130 up
						// is outside the 100 slots filled above and makes set throw. A non-numeric
						// odd field makes parseInt throw during setup.
						if(Integer.parseInt(tmp4[tmp5])>29){
							stairs_original.set(Integer.parseInt(tmp4[tmp5])-30,loadImage ("data/plugin/icon/" + tmp4[tmp5] + ".png","png"));
						}
					}
				}

			}

			//ドア
			doar[0] = loadImage("data/common/Opening1.dat", "png");
			doar[1] = loadImage("data/common/Opening2.dat", "png");
			doar[2] = loadImage("data/common/Opening3.dat", "png");
			doar[3] = loadImage("data/common/Opening4.dat", "png");
			doar[4] = loadImage("data/common/Opening5.dat", "png");
			doar[5] = loadImage("data/common/Opening6.dat", "png");
			doar[6] = loadImage("data/common/Opening7.dat", "png");
			doar[7] = loadImage("data/common/Opening8.dat", "png");

			//簡略路線図
			mback = loadImage("data/common/mb_c.bin", "png");
			wback = loadImage("data/common/wb_c.bin", "png");
			logo1 = loadImage("data/common/various1.bin", "png");
			logo2 = loadImage("data/common/various2.bin", "png");
			logo3 = loadImage("data/common/various3.bin", "png");
			logo4 = loadImage("data/common/various4.bin", "png");
			logo5 = loadImage("data/common/various5.bin", "png");
			logo6 = loadImage("data/common/various6.bin", "png");
			logo7 = loadImage("data/common/various7.bin", "png");
			logo8 = loadImage("data/common/various8.bin", "png");
			logo9 = loadImage("data/common/various9.bin", "png");
			seibu_layer=loadImage("data/common/s_layer.bin", "png");
			seibu_layer2=loadImage("data/common/s_layer2.bin", "png");


		}

		//行先
		public PImage getDestination(int num){
			// Index is the running destination number built in setImage; out-of-range values throw
			// from ArrayList.get.
			return destination.get(num);
		}
		public PImage getDestinationEng(int num){
			return destinationRoma.get(num);
		}

		//駅名
		public PImage getStNameImage(int num){
			return stNameImage.get(num);
		}
		public PImage getStNameLineImage(int num){
			return stNameLineImage.get(num);
		}
		public PImage getStNameKanaImage(int num){
			return stNameKanaImage.get(num);
		}
		public PImage getStNameRomaImage(int num){
			return stNameRomaImage.get(num);
		}
		public PImage getStNameCImage(int num){
			// Index 0 is the placeholder; real images start at 1.
			return stNameCImage.get(num);
		}
		public PImage getStNameKanaCImage(int num){
			return stNameKanaCImage.get(num);
		}
		public PImage getStNameRomaCImage(int num){
			return stNameRomaCImage.get(num);
		}
		public PImage getStNameRomaLineImage(int num){
			return stNameRomaLineImage.get(num);
		}

		//列車名
		public PImage getTrNameImage(int num){
			return trNameImage.get(num);
		}
		public PImage getTrNameRomaImage(int num){
			return trNameRomaImage.get(num);
		}
		public PImage getTrNameImageCar(int num){
			return trNameImageCar.get(num);
		}
		public PImage getTrNameRomaImageCar(int num){
			return trNameRomaImageCar.get(num);
		}
		public PImage getTrNameInfoImage(int num){
			return trNameInfoImage.get(num);
		}
		public PImage getTrNameStaInfoImage(int num){
			return trNameStaInfoImage.get(num);
		}
		//LINE,到着案内用
		public PImage getStNameLongLineImage(int num){
			return stNameLongLineImage.get(num);
		}
		public PImage getStNameRomaLongLineImage(int num){
			return stNameRomaLongLineImage.get(num);
		}

		//種別
		public PImage getType(int num){
			return type.get(num);
		}
		public PImage getTypeRoma(int num){
			return typeRoma.get(num);
		}
		//種別
		public PImage getTypeImg(int num){
			return typeImg.get(num);
		}

		//マーク
		public PImage getMarc(int num){
			return marc.get(num);
		}

		//背景系
		public PImage getDcreate(){
			return dcreate;
		}
		public PImage getLcreate(){
			return lcreate;
		}

		public PImage getRoutecreate(){
			return routecreate;
		}

		/**
		 * Valid indices are 0 to 7.
		 */
		public PImage getArrow(int num){
			return arrow[num];
		}
		public PImage getRail(){
			return rail;
		}
		public PImage getLroute(){
			return lroute;
		}
		public PImage getTrans_bar(){
			return trans_bar;
		}
		/**
		 * Valid indices are 0 to 2.
		 */
		public PImage getPlatform(int num){
			return platform[num];
		}
		/**
		 * Valid indices are 0 and 1.
		 */
		public PImage getCar_arrow(int num){
			return car_arrow[num];
		}
		/**
		 * Indices 0 to 4 map to home_createA to home_createE.
		 */
		public PImage getStairs(int num){
			return stairs.get(num);
		}
		/**
		 * Valid indices are 0 to 99; slot n holds plugin icon n+30 when one is listed, otherwise
		 * the placeholder.
		 */
		public PImage getStairs_original(int num){
			return stairs_original.get(num);
		}

		/**
		 * Valid indices are 0 to 7, one per Opening image.
		 */
		public PImage getDoar(int num){
			return doar[num];
		}

		public PImage getMback(){
			return mback;
		}

		public PImage getWback(){
			return wback;
		}

		public PImage getLogo1(){
			return logo1;
		}

		public PImage getLogo2(){
			return logo2;
		}

		public PImage getLogo3(){
			return logo3;
		}

		public PImage getLogo4(){
			return logo4;
		}

		public PImage getLogo5(){
			return logo5;
		}

		public PImage getLogo6(){
			return logo6;
		}

		public PImage getLogo7(){
			return logo7;
		}

		public PImage getLogo8(){
			return logo8;
		}

		public PImage getLogo9(){
			return logo9;
		}

		public PImage getSeibu_layer(){
			return seibu_layer;
		}
		public PImage getSeibu_layer2(){
			return seibu_layer2;
		}


}

	/**
	 * Per-view animation state and the drawing units it owns; each lcdview gets its own set of
	 * units.
	 */
	class lcdview {
		//フレームレート
		final int MOVE_INTERVAL = 4;
		final int END_INTERVAL = 9;
		final int plusHeight = 34;
		int time = 0; //Frameレート制御用

		//ゆっくり
		int[] stNameMo = {-120,0,0}; //駅名用
		/**
		 * Starts fully opaque at 255 so a fade-out counts down from full.
		 */
		int[] stNameEnd = {255,0,0}; //駅名用（完全消去とする）

		//フラグ
		boolean first = false; //自働的に消すフラグ
		int jpn = 255; //駅名の透明度用
		/**
		 * Starts at 0, the opposite of jpn at 255, so the two names can fade in turn.
		 */
		int eng = 0; //駅名の透明度用
		int arrowTmp = 0; //アニメーション用
		int num = 0; //モーション進行用
		int motionNum = 0; //モーション設定用
		int motionFlag = 0; //モーション確認用
		int mapMotion = 0; //路線図時は運行情報消す用
		int tmpType = 0; //種別用

		//ラインマップ
		boolean routeMapFirst = true; //路線図で初回か否か
		/**
		 * One current position per line, up to 8 lines.
		 */
		int[] routeMapTmp = new int[8]; //各線の現在地

		logo logo = new logo(); //ロゴ
		longMap longMap = new longMap(); //lineユニット・簡略路線図
		carBox carBox = new carBox(); //編成表
		doar doar = new doar(); //ドア
		transInfo transInfo = new transInfo(); //案内
		transferView transfer = new transferView(); //乗り換え
		motion motionView = new motion(); //各種モーション

		//コンストラクタ
		lcdview(){}


	/**
	 * lcd全体のView制御用クラス
	 */

		public void view() {
			// A one-shot reset: starting values for the station-name motion, viewType back to 0,
			// and motion_flag set so the next drawing call starts its animation from the
			// beginning.
			if (init_flag == true) {
				motionFlag = 2;
				mapMotion = 0;
				viewType = 0;
				stNameMo[2] = -28;
				stNameMo[0] = 256 - 136;
				stNameEnd[2] = 0;
				stNameEnd[0] = 255;
				time = 0;
				init_flag = false;
				motion_flag = true;
			}
			//各駅ごとのmodeを設定
			stNum = mode / 3;
			//各駅の各motionの種類を選択
			motionNum = mode % 3;
			xmlData.setMotionNum(motionNum);
			//各駅の各motionの種類を設定
			if (xmlData.getStNameSize() == stNum + 1) {
				motionNum = 0;
			}
			textFont(fontData.getFont6());
			if (motionNum % 3 > 0) {
				num = 1;
			} else {
				num = 0;
			}
			//駅名のアニメーションを設定
			textAlign(CENTER);
			if (motionNum == 1) {
				// Even viewTypes 10-18 pass selectMotionFlag and odd ones 11-19 pass
				// selectMotionFlag2; each call returns the flag stored back for the next frame.
				if (viewType == 10) {
					selectMotionFlag = motionView.courtesy(selectMotionFlag);
				} else if (viewType == 11) {
					selectMotionFlag2 = motionView.courtesy(selectMotionFlag2);
				} else if (viewType == 12) {
					selectMotionFlag = motionView.doraopen(selectMotionFlag);
				} else if (viewType == 13) {
					selectMotionFlag2 = motionView.doraopen(selectMotionFlag2);
				} else if (viewType == 14) {
					selectMotionFlag = motionView.pepar(selectMotionFlag);
				} else if (viewType == 15) {
					selectMotionFlag2 = motionView.pepar(selectMotionFlag2);
				} else if (viewType == 16) {
					selectMotionFlag = motionView.phoneoff(selectMotionFlag);
				} else if (viewType == 17) {
					selectMotionFlag2 = motionView.phoneoff(selectMotionFlag2);
				} else if (viewType == 18) {
					selectMotionFlag = motionView.trainQuick(selectMotionFlag);
				} else if (viewType == 19) {
					selectMotionFlag2 = motionView.trainQuick(selectMotionFlag2);
				}
			}
			// viewType 18 and 19 skip the background, passNum, car number, destination and logo
			// drawing.
			if ((viewType != 18) && (viewType != 19)) {
				//アニメーションの背景色設定
				if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
					fill(0);
				} else {
					fill(xmlData.getB_r(xmlData.getFlag(stNum)),
							xmlData.getB_g(xmlData.getFlag(stNum)),
							xmlData.getB_b(xmlData.getFlag(stNum)));
				}
				noStroke();
				//LCDの枠線用の描画
				rect(0, 0, rate(1280), rate(220));
				fill(0);
			}
			//駅名をMAPのDATAから参照
			int stName = stName(0);
			if ((viewType != 18) && (viewType != 19)) {
				xmlData.setPassNum(stName);
				carNum();
				destination(stNum);
				logo.logoView(xmlData.getLine_marc(xmlData.getFlag(stNum)), stName, motionNum, num);
			}
			if (motionNum == 1) {
				//案内表示のアニメーション
				if (viewType == 0 || viewType == 1) {
					// Smoothing is off only while the route map is drawn.
					noSmooth();
					routeMap();
					smooth();
				} else if (viewType == 2) {
					transInfo.transferInfo(motionNum);
				} else if (viewType == 3) {
					carBox.cardraw(motion_flag, motionNum);
					// Cleared after the first frame so cardraw only restarts its motion once per
					// reset.
					motion_flag = false;
				} else if (viewType == 4) {
					noSmooth();
					longMap.longMapView(motionNum, mapMotion, motionFlag);
					smooth();
				}
			} else if (motionNum == 2) {
				//車両図のアニメーション
				if (viewType == 0) {
					carBox.cardraw(motion_flag, motionNum);
					motion_flag = false;
				} else {
					doar.doaropen(motion_flag, motionNum);
					motion_flag = false;
				}
			} else {
				//次駅の時のアニメーション
				textFont(fontData.getFont6());
				//選択された時の表第1駅処理
				if (xmlData.getInfluence() == 0) {
					// Platform 0 or 2 with influence 0 shows the car view, otherwise the route
					// map; influence 1 swaps these.
					if ((xmlData.getPlatform(stNum) == 0) || (xmlData.getPlatform(stNum) == 2)) {
						carBox.cardraw(motion_flag, motionNum);
						motion_flag = false;
					} else {
						noSmooth();
						routeMap();
						smooth();
					}
				} else if (xmlData.getInfluence() == 1) {
					if ((xmlData.getPlatform(stNum) == 0) || (xmlData.getPlatform(stNum) == 2)) {
						noSmooth();
						routeMap();
						smooth();
					} else {
						carBox.cardraw(motion_flag, motionNum);
						motion_flag = false;
					}
				}
			}
		}

		/**
		 * ルートマップの基点設定を行う。
		 */
		public void routeMap(){

			// ルートマップを描画
			textAlign(RIGHT);
			fill(0,0,0,255);
			// The required-time note is drawn only when the time flag is 0. mapMotion 0 and 2 show
			// Japanese, 1 and 3 show English; any other value draws no note.
			if(xmlData.getTimeflag() == 0){
				if(mapMotion == 0 || mapMotion == 2){
					textFont(fontData.getFont5());
					text("運転状況により、多少時間は異なります。",rate(1270),rate(716));
				}else if(mapMotion == 1 || mapMotion == 3){
					textFont(fontData.getFontE6());
					text("Estimated time required.",rate(1270),rate(716));
				}
			}
			// The note above is right-aligned, so left alignment must be restored before
			// routeMapName() draws.
			textAlign(LEFT);
			// This fill and stroke are overwritten by the next two lines before any shape is
			// drawn.
			fill(xmlData.getL_r(0),xmlData.getL_g(0),xmlData.getL_b(0));
			// Stroke is the fill colour darkened by 20 per channel, and the same rule is used for
			// every segment below.
			stroke(xmlData.getL_r(0)-20,xmlData.getL_g(0)-20,xmlData.getL_b(0)-20);
			strokeWeight(2);
			fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
			stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);
		    beginShape();
		    vertex(rate2(-5), rate(389));
		    vertex(rate2(155), rate(389));
		    vertex(rate2(155), rate(449));
		    vertex(rate2(-5), rate(449));
		    endShape();
		    // The lower logo line under the leading segment is drawn only for fewer than 9
		    // stations; the 8-or-more branch draws its own.
		    if(xmlData.getStNameSize()-8 < 1){
		    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
					strokeCap(SQUARE);
					strokeWeight(6);
					line(rate2(-1),rate(490), rate2(154) ,rate(490));
					strokeWeight(2);
		    	}
		    }
		    // An l_r2 of -1 means the line has no second colour. Otherwise the lower half of the
		    // band, from 420 to 449, is overpainted to give a two-colour stripe.
		    if(xmlData.getL_r2(xmlData.getFlag(0)) != -1){
			    fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
				stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
			    beginShape();
			    vertex(rate2(-5), rate(420));
			    vertex(rate2(155), rate(420));
			    vertex(rate2(155), rate(449));
			    vertex(rate2(-5), rate(449));
			    endShape();
			    if(xmlData.getStNameSize()-8 < 1){
			    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
						strokeCap(SQUARE);
						strokeWeight(3);
						line(rate2(-1),rate(491), rate2(154) ,rate(491));
						strokeWeight(2);
			    	}
			    }
		    }
			// Under 8 stations every station gets a column, so column positions depend on
			// getStNameSize(). From 8 upward a fixed window of 8 columns is drawn.
			if(xmlData.getStNameSize() < 8){
				// Runs i from size-1 down to 0 while drawing column size-1-i, so columns are
				// painted left to right and i == 0 is the last, arrow-tipped segment. For example,
				// with size 3, i = 2, 1, 0 draws columns 0, 1, 2.
				for(int i=xmlData.getStNameSize()-1;i>=0;i--){
					if(i > 0){
						fill(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
						stroke(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
					    beginShape();
					    // Each column is 140 wide starting at 154. The 141-wide quad overlaps its
					    // neighbour by 1 so no gap shows between colours.
					    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(389));
					    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(389));
					    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(449));
					    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
							strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(153 + (xmlData.getStNameSize()-1-i)*140),rate(490), rate2(294 + (xmlData.getStNameSize()-1-i)*140) ,rate(490));
							strokeWeight(2);
						}
					    if(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
					    	stroke(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
						    beginShape();
						    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(420));
						    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(420));
						    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(449));
						    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
						    	strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(153 + (xmlData.getStNameSize()-1-i)*140),rate(491), rate2(294 + (xmlData.getStNameSize()-1-i)*140) ,rate(491));
								strokeWeight(2);
						    }
					    }
					}else{
						// The last segment ends in a point at x+279 instead of a rectangle, giving
						// the route band its arrowhead.
						fill(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
						stroke(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
					    beginShape();
					    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(389));
					    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(389));
					    vertex(rate2(279 + (xmlData.getStNameSize()-1)*140), rate(419));
					    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(449));
					    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
					    	strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(153 + (xmlData.getStNameSize()-1)*140),rate(490), rate2(294 + (xmlData.getStNameSize()-1)*140) ,rate(490));
							strokeWeight(2);
						}
					    if(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
					    	stroke(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
						    beginShape();
						    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(420));
						    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(420));
						    // In the second-colour tip this vertex is at 420 rather than 419, so
						    // the lower half ends in a sloped edge.
						    vertex(rate2(279 + (xmlData.getStNameSize()-1)*140), rate(420));
						    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(449));
						    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
						    	strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(153 + (xmlData.getStNameSize()-1)*140),rate(491), rate2(294 + (xmlData.getStNameSize()-1)*140) ,rate(491));
								strokeWeight(2);
						    }
					    }
					}
				}
				// Station markers are drawn after all bands so they sit on top. A passed station
				// (pass == 1) gets a chevron and a stopping station gets a white 75 by 48 block.
				for(int i=0;i<xmlData.getStNameSize();i++){
					fill(255);
					noStroke();
					if(xmlData.getPass(i) == 1){		// 通過駅
						beginShape();
						vertex(rate2(141+i*140),rate(395));
						vertex(rate2(150+i*140),rate(395));
						vertex(rate2(173+i*140),rate(418));
						vertex(rate2(173+i*140),rate(419));
						vertex(rate2(149+i*140),rate(443));
						vertex(rate2(140+i*140),rate(443));
						vertex(rate2(164+i*140),rate(419));
						vertex(rate2(164+i*140),rate(418));
						endShape();
					}else{
						rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
					}
				}
				// Anti-aliasing is on only while the arrow is drawn and then switched off again,
				// so the band edges stay hard.
				smooth();
				arrow();
				noSmooth();
				// The routecreate image is drawn across the full band width, 140 + size*140.
				reverseImage(getImage.getRoutecreate(), -1, 416, 140+(xmlData.getStNameSize()) * 140, 34);
				strokeWeight(0);
				stroke(255);
				fill(255);
			    // White cap that covers the far right end, past the last column.
			    beginShape();
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(387));
			    vertex(rate2(142+(xmlData.getStNameSize()) * 140), rate(387));
			    vertex(rate2(142+(xmlData.getStNameSize()) * 140), rate(450));
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(450));
			    vertex(rate2(141+(xmlData.getStNameSize()) * 140), rate(419));
			    vertex(rate2(141+(xmlData.getStNameSize()) * 140), rate(418));
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(387));
			    endShape();
			}else{// 8駅以上の場合
				// True while stNum + 8 <= size, that is, while a full window of 8 stations
				// starting at stNum exists. For example, with size 12, stNum 0 to 4 use this
				// branch and 5 or more use the tail window.
				if(stNum+8-xmlData.getStNameSize() < 1){	// 残りの駅が8駅以上ある場合は、stNumから8駅分を描画
					// The leading segment takes the colour of the station before the window,
					// stNum-1, except at stNum 0 where there is none and index 0 is used.
					if(stNum == 0){
						fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
						stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);
						beginShape();
					    vertex(rate2(-5), rate(389));
					    vertex(rate2(155), rate(389));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
							strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
					    }
					}else{
						fill(xmlData.getL_r(xmlData.getFlag(stNum-1)),xmlData.getL_g(xmlData.getFlag(stNum-1)),xmlData.getL_b(xmlData.getFlag(stNum-1)));
						stroke(xmlData.getL_r(xmlData.getFlag(stNum-1))-20,xmlData.getL_g(xmlData.getFlag(stNum-1))-20,xmlData.getL_b(xmlData.getFlag(stNum-1))-20);
						beginShape();
					    vertex(rate2(-5), rate(389));
					    vertex(rate2(155), rate(389));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1))))){
							strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
					    }
					}
				    if(stNum == 0){
					    if(xmlData.getL_r2(xmlData.getFlag(0)) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
						    stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
						    beginShape();
						    vertex(rate2(-5), rate(420));
						    vertex(rate2(155), rate(420));
						    vertex(rate2(155), rate(449));
						    vertex(rate2(-5), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
						    	strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
						    }
					    }
				    }else{
					    if(xmlData.getL_r2(xmlData.getFlag(stNum-1)) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag(stNum-1)),xmlData.getL_g2(xmlData.getFlag(stNum-1)),xmlData.getL_b2(xmlData.getFlag(stNum-1)));
						    stroke(xmlData.getL_r2(xmlData.getFlag(stNum-1))-20,xmlData.getL_g2(xmlData.getFlag(stNum-1))-20,xmlData.getL_b2(xmlData.getFlag(stNum-1))-20);
						    beginShape();
						    vertex(rate2(-5), rate(420));
						    vertex(rate2(155), rate(420));
						    vertex(rate2(155), rate(449));
						    vertex(rate2(-5), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1))))){
						    	strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
						    }
					    }
				    }
					// Window columns show stations stNum to stNum+7. Column 7 is the arrowhead,
					// fixed at 1134 because 154 + 7*140 = 1134.
					for(int i=0;i<8;i++){
						if(i < 7){
							fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
							stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
						    beginShape();
						    vertex(rate2(154 + i*140), rate(389));
						    vertex(rate2(295 + i*140), rate(389));
						    vertex(rate2(295 + i*140), rate(449));
						    vertex(rate2(154 + i*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
						    	strokeCap(SQUARE);
								strokeWeight(6);
								line(rate2(153 + i*140),rate(490), rate2(294 + i*140) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
							    beginShape();
							    vertex(rate2(154 + i*140), rate(420));
							    vertex(rate2(295 + i*140), rate(420));
							    vertex(rate2(295 + i*140), rate(449));
							    vertex(rate2(154 + i*140), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
							    	strokeCap(SQUARE);
									strokeWeight(3);
									line(rate2(153 + i*140),rate(491), rate2(294 + i*140) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}else{
							fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
							stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
						    beginShape();
						    vertex(rate2(1134), rate(389));
						    vertex(rate2(1228), rate(389));
						    vertex(rate2(1258), rate(419));
						    vertex(rate2(1228), rate(449));
						    vertex(rate2(1134), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
						    	strokeCap(SQUARE);
								strokeWeight(6);
								// The logo line under the tip reaches 1281, past the tip at 1258.
								line(rate2(1134), rate(490), rate2(1281) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
							    beginShape();
							    vertex(rate2(1134), rate(420));
							    vertex(rate2(1228), rate(420));
							    vertex(rate2(1258), rate(420));
							    vertex(rate2(1228), rate(449));
							    vertex(rate2(1134), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
							    	strokeCap(SQUARE);
									strokeWeight(3);
									line(rate2(1134), rate(491), rate2(1281) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}
					}
					for(int i=0;i<8;i++){
						fill(255);
						noStroke();
						// getPass is indexed by the station in the window, while x uses the column
						// i.
						if(xmlData.getPass(stNum+i) == 1){		// 通過駅
							beginShape();
							vertex(rate2(141+i*140),rate(395));
							vertex(rate2(150+i*140),rate(395));
							vertex(rate2(173+i*140),rate(418));
							vertex(rate2(173+i*140),rate(419));
							vertex(rate2(149+i*140),rate(443));
							vertex(rate2(140+i*140),rate(443));
							vertex(rate2(164+i*140),rate(419));
							vertex(rate2(164+i*140),rate(418));
							endShape();
						}else{
							rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
						}
					}
				}else{									// 残りの駅が8駅未満の場合は、末尾の8駅を描画
					// The leading segment shows the station just before the last 8, size-9. With
					// exactly 8 stations that index would be -1, so the flag raises it to 0.
					int flagLatestTemp = 0;
					if(xmlData.getStNameSize() == 8){	// ちょうど8駅の場合
						flagLatestTemp = 1;
					}
					
					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20);
					beginShape();
					vertex(rate2(-5), rate(389));
				    vertex(rate2(155), rate(389));
				    vertex(rate2(155), rate(449));
				    vertex(rate2(-5), rate(449));
				    endShape();
				    // size-9 < 1 covers sizes 8 and 9, where the leading segment's logo comes from
				    // index 0. This check differs from the one used for the segment's colour.
				    if(xmlData.getStNameSize()-9 < 1){
				    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
							strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
				    	}
				    }else{
				    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-9))))){
							strokeCap(SQUARE);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
				    	}
				    }
				    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)) != -1){
				    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)));
					    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20);
					    beginShape();
					    vertex(rate2(-5), rate(420));
					    vertex(rate2(155), rate(420));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(xmlData.getStNameSize()-9 < 1){
					    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
								strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
					    	}
					    }else{
					    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-9))))){
					    		strokeCap(SQUARE);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
					    	}
					    }
				    }
					// The tail window shows stations size-8 to size-1 in columns 0 to 7, with i ==
					// 0 as the final station and arrowhead. For example, with size 10, columns
					// show stations 2 to 9.
					for(int i=7;i>=0;i--){
						if(i > 0){
							fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
						    beginShape();
						    vertex(rate2(154 + (7-i)*140), rate(389));
						    vertex(rate2(295 + (7-i)*140), rate(389));
						    vertex(rate2(295 + (7-i)*140), rate(449));
						    vertex(rate2(154 + (7-i)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
								strokeCap(SQUARE);
								strokeWeight(6);
								line(rate2(153 + (7-i)*140),rate(490), rate2(294 + (7-i)*140) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
							    beginShape();
							    vertex(rate2(154 + (7-i)*140), rate(420));
							    vertex(rate2(295 + (7-i)*140), rate(420));
							    vertex(rate2(295 + (7-i)*140), rate(449));
							    vertex(rate2(154 + (7-i)*140), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
							    	strokeCap(SQUARE);
									strokeWeight(3);
									line(rate2(153 + (7-i)*140),rate(491), rate2(294 + (7-i)*140) ,rate(491));
									strokeWeight(2);
							    }
						   }
						}else{
							fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
						    beginShape();
						    vertex(rate2(1134), rate(389));
						    vertex(rate2(1228), rate(389));
						    vertex(rate2(1258), rate(419));
						    vertex(rate2(1228), rate(449));
						    vertex(rate2(1134), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
						    	strokeCap(SQUARE);
								strokeWeight(6);
								line(rate2(1134), rate(490), rate2(1281) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
							    beginShape();
							    vertex(rate2(1134), rate(420));
							    vertex(rate2(1228), rate(420));
							    vertex(rate2(1258), rate(420));
							    vertex(rate2(1228), rate(449));
							    vertex(rate2(1134), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
							    	strokeCap(SQUARE);
									strokeWeight(3);
									line(rate2(1134), rate(491), rate2(1281) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}
					}
					for(int i=0;i<8;i++){
						fill(255);
						noStroke();
						// The marker at column i is station size-8+i, which matches the bands
						// drawn above.
						if(xmlData.getPass(xmlData.getStNameSize()-8+i) == 1){		// 通過駅
							beginShape();
							vertex(rate2(141+i*140),rate(395));
							vertex(rate2(150+i*140),rate(395));
							vertex(rate2(173+i*140),rate(418));
							vertex(rate2(173+i*140),rate(419));
							vertex(rate2(149+i*140),rate(443));
							vertex(rate2(140+i*140),rate(443));
							vertex(rate2(164+i*140),rate(419));
							vertex(rate2(164+i*140),rate(418));
							endShape();
						}else{
							rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
						}
					}
				}
				smooth();
				arrow();
				noSmooth();
				// From 8 stations up the width is fixed at 1260, the same as 140 + 8*140 in the
				// short-route formula.
				reverseImage(getImage.getRoutecreate(), -1, 416, 1260, 34);
				strokeWeight(0);
				stroke(255);
				fill(255);
			    beginShape();
			    vertex(rate2(1228), rate(387));
			    vertex(rate2(1260), rate(387));
			    vertex(rate2(1260), rate(450));
			    vertex(rate2(1228), rate(450));
			    vertex(rate2(1259), rate(419));
			    vertex(rate2(1259), rate(418));
			    vertex(rate2(1228), rate(387));
			    endShape();
			}
			// Station names are drawn last, with smoothing on, so they appear over the bands and
			// markers.
			smooth();
			routeMapName();
			noSmooth();
		}

		/**
		 * 一定間隔毎に、PImage型の変数のarrow[i]を呼び出す。
		 */
		public void arrow()
		{
			int stTmp = 0;
			// Counts the stations from stNum to the end of getStNumSize(); arrow() compares this
			// with the number of visible columns to decide which column the arrow is drawn on.
			int stNumTmp = xmlData.getStNumSize()-stNum;	// 駅数
			// Blink counter advanced once per call: values 1 to 43 select frame 0 and 44 to 87
			// select frame 1. At 88 the counter resets to 0 and stTmp stays 0 for that call, so
			// the cycle is 88 calls long.
			arrowTmp = arrowTmp+1;
			if(arrowTmp < 44){
				stTmp = 0;
			}else if(arrowTmp == 88){
				arrowTmp = 0;
			}else{
				stTmp = 1;
			}
			
			// 影響がある場合は別の矢印画像を使う
			if(xmlData.getInfluence() != 0){
				stTmp = stTmp + 2;
			}
			
			// The map never shows more than 8 columns, so the arrow position is worked out against
			// at most 8.
			int stNameSize = 8;
			if(xmlData.getStNameSize() < 8){	
				stNameSize = xmlData.getStNameSize();
			}
			
			// When fewer stations remain than columns are shown, the arrow moves right by 140 per
			// column. For example, with 5 columns and 2 remaining, it sits at 119 + 3*140 = 539.
			if(stNumTmp < stNameSize){
				// motionNum 0 places the arrow at base 119 and any other value at base 188, 69
				// further right; both use the same 73 by 60 box.
				if(motionNum == 0){
					image(getImage.getArrow(stTmp), rate3(119+(stNameSize-stNumTmp)*140,73),rate(389),rate(73), rate(60));
				}else{
					image(getImage.getArrow(stTmp), rate3(188+(stNameSize-stNumTmp)*140,73),rate(389),rate(73), rate(60));
				}
			}else{
				// With at least as many stations left as columns, the arrow stays at the first
				// column.
				if(motionNum == 0){
					image(getImage.getArrow(stTmp), rate3(119,73),rate(389),rate(73), rate(60));
				}else{
					image(getImage.getArrow(stTmp), rate3(188,73),rate(389),rate(73), rate(60));
				}
			}
		}

    /**
     * lcdview メイン画面view
     */

        /**
         * 駅名表示
         */
        public void routeMapName() {

            textFont(fontData.getFontN2());
            textAlign(CENTER);
            textSize(rate(34));
            fill(0);

            // Downward offset for the name image. It becomes rate(45) when a station has no line
            // logo and the station before it has none either, or when it is the first station. It
            // is then passed through rate() again inside rate(501 - nameOffset), or subtracted from x in
            // the rotated layout.
            int nameOffset;
            // Running value threaded through routeMapTime, so each station's time builds on the
            // result for the stations drawn before it. It restarts at zero on every call.
            int time = 0;

            // Up to seven stations fit without scrolling, and slot index equals station index.
            // Eight or more stations use the windowed branch below.
            if(xmlData.getStNameSize() < 8)
            {
                for (int i = 0; i < xmlData.getStNameSize(); i++) {
                    //ロゴのない駅は表示位置をずらす
                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true && i != 0)
                    {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1)))){
                                nameOffset = rate(45);
                            }
                            else{
                                nameOffset = 0;
                            }
                    }
                    else if(i == 0 && "".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true)
                    {
                        nameOffset = rate(45);
                    }
                    else
                    {
                        nameOffset = 0;
                    }

                    // A station marked as passed is faded whatever its position. The tint stays in
                    // effect until the image has been drawn and tint(255) resets it.
                    if(xmlData.getPass(i) == 1)
                    {
                        tint(255, 100);
                    }

                    // Modes 0 and 2 draw the upright name image. Modes 1 and 3 draw the romanised
                    // image turned a quarter turn. Any other value draws no name image.
                    if (mapMotion == 0 || mapMotion == 2) {
                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < stNum) {
                            tint(255, 100);
                        }
                        // While moving (motionNum != 0), the current station is faded too, because
                        // it is being left.
                        if (i < (stNum + 1) && motionNum != 0) {
                            tint(255,100);
                        }

                        image(getImage.getStNameLineImage(i), rate3(100 + (i * 140), 110), rate(501 - nameOffset), rate(110), rate(200));
                        tint(255);
                    } else if (mapMotion == 1 || mapMotion == 3) {
                        // The transform is set up so the rotated image can be drawn at the origin.
                        // resetMatrix afterwards is required, or the next station's translate
                        // would add onto this one.
                        translate(rate3(210 + (i * 140), -110), rate(501));

                        rotate(HALF_PI);

                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < stNum) {
                            tint(255, 100);
                        }
                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < (stNum + 1) && motionNum != 0) {
                            tint(255, 100);
                        }

                        image(getImage.getStNameRomaLineImage(i), 0 - nameOffset, 0, rate(200), rate(110));
                        resetMatrix();
                        tint(255);
                    }

                    fill(255, 255, 255, 50);
                    // Faint overlay placed over the last station's slot: 224 + 140 * (count - 1).
                    // With 7 stations that is x = 1064 before scaling. It is redrawn on every pass
                    // of the loop.
                    rect(rate3(224 + (140 * (xmlData.getStNameSize() - 1)), 80), rate(388), rate(80), rate(108));

                    transfer.view(i, stNum, mapMotion, 34);

                    //査定時間の表示
                    if(xmlData.getTimeflag() == 0){
                        // Station times are computed only when the time flag is 0.
                        time = routeMapTime(i,stNum,time);
                    }

                    // Font, size and fill are reset here because transfer.view and routeMapTime
                    // may have changed the drawing state.
                    fill(0);
                    textFont(fontData.getFontN2());
                    textSize(rate(34));

                    //駅が今いる駅より前にあればうっすらとみせる
                    if(i < stNum || xmlData.getPass(i) == 1){
                        fill(0, 0, 0, 100);
                    }

                    if (i < (stNum + 1) && motionNum != 0 || xmlData.getPass(i) == 1) {
                        fill(0, 0, 0, 100);
                    }

                    // A station without a line logo gets a fully transparent fill, which hides its
                    // own number label.
                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(i)))){
                        fill(0,0,0,0);
                    }

                    // A logo-less station that follows a station with a logo is made visible
                    // again, because it shows the joined label built from the previous station.
                    // The fading rules are applied again after that.
                    if(i != 0 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true
                            && "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == false))
                    {
                        fill(0,0,0,255);

                        if(i < stNum || xmlData.getPass(i) == 1){
                            fill(0, 0, 0, 100);
                        }

                        if (i < (stNum + 1) && motionNum != 0 || xmlData.getPass(i) == 1) {
                            fill(0, 0, 0, 100);
                        }
                    }


                    //色が違うなら数字と色ロゴ
                    if (stNum < i && i != 0) {
                        if ((xmlData.getFlag(i) - xmlData.getFlag(i - 1)) != 0) {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == false
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == true)
                            {
                                text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                            }
                            else
                            {
                                if(xmlData.getNeg(i - 1) == 0)
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberPlus(i - 1),rate2(100 + 54 + (i * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberMinus(i - 1),rate2(100 + 54 +(i * 140)), rate(482));
                                }
                            }
                        }
                        else {
                            text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                        }
                    } else {
                        // Station 0 has no previous station, so it always gets the plain label.
                        // That also keeps the i - 1 lookups in range.
                        if (i != 0) {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) &&
                                    "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == false)
                            {

                                if(xmlData.getNeg(i - 1) == 0)
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberPlus(i - 1),rate2(100 + 54 + (i * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberMinus(i - 1),rate2(100 + 54 +(i * 140)), rate(482));
                                }
                            }
                            else
                            {
                                text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                            }
                        }
                        else {
                            text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                        }
                    }
                    fill(0);
                }
            }
            else
            {

                //ここがうごく
                for(int i = 0; i < 8; ++i)
                {
                    //ロゴのない駅は表示位置をずらす
                    if(xmlData.getStNameSize() < (stNum + 8)) {

                        if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + i))) == true)
                        {
                            // With exactly 8 stations, slot 0 is station 0, which has no previous
                            // station to check.
                            if(xmlData.getStNameSize() == 8 && i == 0)
                            {
                                nameOffset = rate(45);
                            }
                            else if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + i - 1))))
                            {
                                nameOffset = rate(45);
                            }
                            else
                            {
                                nameOffset = 0;
                            }
                        }
                        else
                        {
                            nameOffset = 0;
                        }

                        if(xmlData.getPass(xmlData.getStNameSize() - 8 + i) == 1)
                        {
                            tint(255, 100);
                        }

                        if (mapMotion == 0 || mapMotion == 2) {
                            //駅が今いる駅より前にあればうっすらとみせる
                            if (xmlData.getStNameSize() - 8 + i < stNum) {
                                tint(255, 100);
                            }
                            if ((xmlData.getStNameSize() - 8 + i) < (stNum + 1) && motionNum != 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameLineImage(xmlData.getStNameSize() - 8 + i), rate3(100 + (i * 140), 110),
                                    rate(501 - nameOffset), rate(110), rate(200));
                            tint(255, 255);
                        } else if (mapMotion == 1 || mapMotion == 3) {
                            translate(rate3(210 + (i * 140), -110), rate(501));

                            rotate(HALF_PI);

                            //駅が今いる駅より前にあればうっすらとみせる
                            if (xmlData.getStNameSize() - 8 + i < stNum) {
                                tint(255, 100);
                            }
                            //駅が今いる駅より前にあればうっすらとみせる
                            if ((xmlData.getStNameSize() - 8 + i) < (stNum + 1) && motionNum != 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameRomaLineImage(xmlData.getStNameSize() - 8 + i), 0 - nameOffset, 0,
                                    rate(200), rate(110));

                            resetMatrix();
                            tint(255, 255);
                        }

                        fill(255, 255, 255, 50);
                        // The overlay goes at the fixed last-slot position, since in the pinned
                        // window the final station is always in slot 7.
                        rect(rate3(1210, 80), rate(388), rate(80), rate(108));
                        // transfer.view and routeMapTime receive the slot index i, not the station
                        // index count - 8 + i.
                        transfer.view(i, stNum, mapMotion, 34);
                        if(xmlData.getTimeflag() == 0){
                            time = routeMapTime(i,stNum,time);
                        }

                        fill(0);
                        textFont(fontData.getFontN2());
                        textSize(rate(34));

                        //駅が今いる駅より前にあればうっすらとみせる
                        if(xmlData.getStNameSize() - 8 + 7 - i < stNum || xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1){
                            fill(0, 0, 0, 100);
                        }

                        if ((xmlData.getStNameSize() - 8 + 7 - i) < (stNum + 1) && motionNum != 0 ||
                                xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1) {
                            fill(0, 0, 0, 100);
                        }

                        if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i)))){
                            fill(0,0,0,0);
                        }

                        // i != 7 means label slot 0 is skipped here, so its previous-station
                        // lookup is never made from this test.
                        if(i != 7 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()
                                - 8 + 7 - i)))) == true
                                && "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()
                                - 8 + 7 - i - 1))) == false)
                        {
                            fill(0,0,0,255);
                            if(xmlData.getStNameSize() - 8 + 7 - i < stNum ||
                                    xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1){
                                fill(0, 0, 0, 100);
                            }

                            if ((xmlData.getStNameSize() - 8 + 7 - i) < (stNum + 1) && motionNum != 0
                                    || xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1) {
                                fill(0, 0, 0, 100);
                            }
                        }

                        //色が違うなら数字と色ロゴ
                        if (xmlData.getStNameSize() - stNum - 1 > i) {
                            if ((xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i)
                                    - xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1)) != 0) {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i))) == false
                                        && "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1))) == true)
                                {
                                    text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize() - 8 + 7 - i),
                                            rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(xmlData.getStNameSize() - 8 + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberPlus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberMinus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }

                                }
                            } else {
                                text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize() - 8 + 7 - i),
                                        rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        } else {
                            // Label slot 0 (i == 7) always gets the plain label.
                            if (i != 7) {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i))) &&
                                        "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1))) == false)
                                {
                                    if(xmlData.getNeg(xmlData.getStNameSize() - 8 + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberPlus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberMinus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                                else
                                {
                                    text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize()
                                                    - 8 + 7 - i),
                                            rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                            }
                            else {
                                text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize()
                                                - 8 + 7 - i),
                                        rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        }
                        fill(0);
                    }
                    else
                    {
                        // Window starting at stNum: slot i shows station stNum + i. This branch is
                        // reached only when at least eight stations remain from stNum, so stNum +
                        // 7 is in range.
                        if(stNum == 0)
                        {
                            // With stNum 0, slot 0 is station 0 and has no previous station. With
                            // stNum above 0, stNum + i - 1 is at least 0 for every slot.
                            if(i == 0)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                                {
                                    nameOffset = rate(45);
                                }
                                else
                                {
                                    nameOffset = 0;
                                }
                            }
                            else
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                                {
                                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i - 1))))
                                    {
                                        nameOffset = rate(45);
                                    }
                                    else
                                    {
                                        nameOffset = 0;
                                    }
                                }
                                else
                                {
                                    nameOffset = 0;
                                }
                            }
                        }
                        else
                        {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i - 1))))
                                {
                                    nameOffset = rate(45);
                                }
                                else
                                {
                                    nameOffset = 0;
                                }
                            }
                            else
                            {
                                nameOffset = 0;
                            }
                        }

                        if(xmlData.getPass(stNum + i) == 1)
                        {
                            tint(255, 100);
                        }

                        if (mapMotion == 0 || mapMotion == 2) {
                            //移動中は先頭の駅をうっすらとみせる
                            if (motionNum != 0 && i == 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameLineImage(stNum + i), rate3(100 + (i * 140), 110),
                                    rate(501 - nameOffset), rate(110), rate(200));
                            tint(255, 255);
                        } else if (mapMotion == 1 || mapMotion == 3) {
                            translate(rate3(210 + (i * 140), -110), rate(501));

                            rotate(HALF_PI);

                            //移動中は先頭の駅をうっすらとみせる
                            if(motionNum != 0 && i == 0){
                                tint(255,100);
                            }

                            image(getImage.getStNameRomaLineImage(stNum + i), 0 - nameOffset, 0, rate(200), rate(110));
                            resetMatrix();
                            tint(255, 255);
                        }
                        // The overlay appears only when the window's last slot holds the final
                        // station, which is when stNum + 7 equals count - 1.
                        if (stNum + 7 == xmlData.getStNameSize() - 1) {
                            fill(255, 255, 255, 50);
                            rect(rate3(1210, 80), rate(388), rate(80), rate(108));
                        }
                        transfer.view(i, stNum, mapMotion, 34);

                        if(xmlData.getTimeflag() == 0){
                            time = routeMapTime(i,stNum,time);
                        }

                        fill(0);
                        textFont(fontData.getFontN2());
                        textSize(rate(34));

                        //移動中は先頭の駅をうっすらとみせる
                        if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                            fill(0,0,0,100);
                        }
                        if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))){
                            fill(0,0,0,0);
                        }

                        // With stNum above 0, label slot 0 can look back to station stNum - 1.
                        // With stNum 0 it cannot, so the i != 7 guard in the else branch keeps the
                        // lookup away from station -1.
                        if(stNum != 0)
                        {
                            if(("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))) == true
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                fill(0,0,0,255);
                                if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                                    fill(0,0,0,100);
                                }
                            }
                        }
                        else
                        {
                            if(i != 7 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))) == true
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                fill(0,0,0,255);
                                if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                                    fill(0,0,0,100);
                                }
                            }
                        }

                        // Label rules in order: going from no logo to a logo gives the plain
                        // label; going from a logo to no logo gives the joined label; the same
                        // line flag gives the plain label; a different line flag gives the joined
                        // label, with the sign taken from getNeg of the previous station.
                        if(stNum != 0)
                        {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == false && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == true) {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                            else if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == true && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                {
                                    text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                            }
                            else if(xmlData.getFlag(stNum + 7 - i) - xmlData.getFlag(stNum + 7 - i - 1) == 0)
                            {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                            else
                            {
                                // Label slot 0 keeps the plain label even when its line flag
                                // differs from station stNum - 1.
                                if(i == 7) {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                            }
                        }
                        else
                        {
                            // With stNum 0, label slot 0 (i == 7) is station 0 and always gets the
                            // plain label. Only the other slots compare against a previous
                            // station.
                            if(i != 7)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == false && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == true) {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == true && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                                else if(xmlData.getFlag(stNum + 7 - i) - xmlData.getFlag(stNum + 7 - i - 1) == 0)
                                {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                            }
                            else
                            {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        }
                        // The fill goes back to opaque black, so the fading and hiding set for
                        // this label do not carry over to the next pass.
                        fill(0);
                    }
                }
            }


        }


        // lcd times
        public int routeMapTime(int slot, int current, int total) {
            textFont(fontData.getFontN());
			textSize(rate(56));

			// Slot 0 gets no time label and total is returned unchanged for it.
			if (slot != 0) {
                if (xmlData.getStNameSize() < 8) {
                    if (slot > current) {
                        total += xmlData.getStTime(slot);
                        // Draws a stop's cumulative time only where the train stops (getPass is 0)
                        // or at the first or last station; the time is added to the running total
                        // either way.
                        if (xmlData.getPass(slot) == 0 || slot == 0 || slot == xmlData.getStNameSize() - 1) {
                            text(keta2(total), rate3(156 + slot * 140, -3), rate(439));
                        }
                    }
                } else {
                    // Stations that fit in one eight-slot window once offset by current: the window
                    // is pinned to the last eight stations, so slot maps to station size - 8 + slot.
                    // With 10 stations and slot 3 that is station 5.
                    if (xmlData.getStNameSize() < 8 + current) {
                        // Only stations past current are accumulated, the same rule as for short
                        // routes.
                        if (xmlData.getStNameSize() - 8 + slot > current) {
                            total += xmlData.getStTime(xmlData.getStNameSize() - 8 + slot);
                            if (xmlData.getPass(xmlData.getStNameSize() - 8 + slot) == 0
                                    || (xmlData.getStNameSize() - 8 + slot) == 0
                                    || (xmlData.getStNameSize() - 8 + slot) == xmlData.getStNameSize() - 1) {
                                text(keta2(total), rate3(156 + slot * 140, -3), rate(439));
                            }
                        }
                    } else {
                        // The window starts at current, so slot shows station current + slot and
                        // each of its times is added.
                        total += xmlData.getStTime(current + slot);
                        if (xmlData.getPass(current + slot) == 0 || current + slot == 0
                                || current + slot == xmlData.getStNameSize() - 1) {
                            text(keta2(total), rate3(156 + slot * 140, -3), rate(439));
                        }
                    }
                }
			}

            // min
			textFont(fontData.getFontNormal());
			fill(255);

			// mapMotion 0 and 2 show the Japanese unit and 1 and 3 the English one; any other
			// value draws no unit.
			if (mapMotion == 0 || mapMotion == 2) {

                // Japanese unit label
                textSize(rate(30));
                if (xmlData.getStNameSize() < 8) {
                    // The unit label sits just right of the last used slot: 222 + 140 * (n - 1),
                    // so with 5 stations x is 782. With eight or more, the last of the eight slots
                    // gives 1202.
                    text("分", rate2(222 + 140 * (xmlData.getStNameSize() - 1)), rate(442));
                } else {
                    text("分", rate2(1202), rate(442));
                }
            } else if (mapMotion == 1 || mapMotion == 3) {

                // min
                textSize(rate(28));
                if (xmlData.getStNameSize() < 8) {
                    text("min", rate2(222 + 140 * (xmlData.getStNameSize() - 1)), rate(438));
                } else {
                    text("min", rate2(1202), rate(438));
                }
            }
            return total;
        }

        // train type
        public void trainType(int num) {
            // Nothing is drawn unless both the Japanese and romanised type names are non-empty.
            if (!("".equals(xmlData.getType(xmlData.getFlag(num))))
                    && !("".equals(xmlData.getTypeRoma(xmlData.getFlag(num))))) {
                if (2 == xmlData.getLine_marc(xmlData.getFlag(num))) {
                    strokeWeight(1.5f);
                    stroke(0);
                    fill(0);
                    // A black rectangle offset 2 px under the white one gives a drop shadow.
                    rect(rate(51), rate(19), rate(248), rate(68), 8);

                    fill(255);

                    rect(rate(49), rate(17), rate(248), rate(68), 8);

                    // The Japanese and romanised images are drawn in the same place with alphas
                    // jpn and eng, so their crossfade comes only from those two values.
                    tint(xmlData.getT_r(xmlData.getFlag(num)), xmlData.getT_g(xmlData.getFlag(num)),
                            xmlData.getT_b(xmlData.getFlag(num)), jpn);
                    image(getImage.getType(xmlData.getFlag(num)), rate(54), rate(19), rate(243), rate(65));

                    tint(xmlData.getT_r(xmlData.getFlag(num)), xmlData.getT_g(xmlData.getFlag(num)),
                            xmlData.getT_b(xmlData.getFlag(num)), eng);
                    image(getImage.getTypeRoma(xmlData.getFlag(num)), rate(54), rate(19), rate(243), rate(65));

                    // Resets the tint so later images are not coloured or faded.
                    tint(255, 255F);
                } else {
                    // The border is 40 darker than the fill when getB_flag is 0 and 40 lighter
                    // otherwise.
                    if (xmlData.getB_flag(xmlData.getFlag(num)) == 0) {
                        stroke(xmlData.getT_r(xmlData.getFlag(num)) - 40, xmlData.getT_g(xmlData.getFlag(num)) - 40,
                                xmlData.getT_b(xmlData.getFlag(num)) - 40);
                    } else {
                        stroke(xmlData.getT_r(xmlData.getFlag(num)) + 40, xmlData.getT_g(xmlData.getFlag(num)) + 40,
                                xmlData.getT_b(xmlData.getFlag(num)) + 40);
                    }
                    strokeWeight(2);

                    fill(xmlData.getT_r(xmlData.getFlag(num)), xmlData.getT_g(xmlData.getFlag(num)),
                            xmlData.getT_b(xmlData.getFlag(num)));
                    rect(rate(17), rate(17), rate(248), rate(68), 8);

                    // A negative getTypeImg means there is no icon, so the name image widens to
                    // take up the icon's space.
                    if (xmlData.getTypeImg(xmlData.getFlag(num)) >= 0) {
                        // type name beside its icon
                        tint(255, jpn);
                        image(getImage.getType(xmlData.getFlag(num)), rate(80), rate(19), rate(184), rate(65));

                        tint(255, eng);
                        image(getImage.getTypeRoma(xmlData.getFlag(num)), rate(80), rate(19), rate(184), rate(65));

                        tint(255, 255F);
                        image(getImage.getTypeImg(xmlData.getFlag(num)), rate(26), rate(24), rate(55), rate(55));
                    } else {
                        // type name without icon
                        tint(255, jpn);
                        image(getImage.getType(xmlData.getFlag(num)), rate(21), rate(19), rate(243), rate(65));

                        tint(255, eng);
                        image(getImage.getTypeRoma(xmlData.getFlag(num)), rate(21), rate(19), rate(243), rate(65));

                        tint(255, 255F);
                    }
                    
                    if(!("".equals(xmlData.getThroughMini(xmlData.getFlag(num))))
                    	&& !("".equals(xmlData.getTypeMini(xmlData.getFlag(num))))){
                        textAlign(LEFT);
                        int textC = 0;
                        // Text is black by default and white when getB_flag is non-zero, matching
                        // the border choice above.
                        if (xmlData.getB_flag(xmlData.getFlag(num)) != 0) {
                            textC = 255;
                        }
                        fill(textC, jpn);
                        textFont(fontData.getFont4());
                        // These sizes are fixed pixel values and are not scaled through rate like
                        // the rest of the layout.
                        textSize(26);
                        text(xmlData.getThroughMini(xmlData.getFlag(num)) +"　"+ xmlData.getTypeMini(xmlData.getFlag(num)),
                                rate(21), rate(114));

                        fill(textC, eng);
                        textFont(fontData.getFontE9());
                        textSize(28);
                        text(xmlData.getThroughMiniRoma(xmlData.getFlag(num)) +" "+ xmlData.getTypeMiniRoma(xmlData.getFlag(num)),
                                rate(21), rate(114));

                        fill(textC, 255F);
                    }
                }
            }
        }

        public void destination(int stNum)
        {
            //駅名関係の表示
            //前行と全動関係の処理
            int i=1;
            // A line_marc value of 2 selects a separate layout: a filled arrow-shaped panel, a
            // destination image instead of text, and headings at ti=390, ti2=52. Every other value
            // uses the right-aligned text layout.
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                // The outline is the line colour darkened by 20 per channel. A channel below 20
                // gives a negative value, which Processing clamps to 0.
                stroke( ( xmlData.getL_r(xmlData.getFlag(stNum)) ) - 20, ( xmlData.getL_g(xmlData.getFlag(stNum)) ) - 20, (  xmlData.getL_b(xmlData.getFlag(stNum)) ) - 20);
                strokeWeight(2);
                fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)) );
                beginShape();
                vertex(rate(0),rate(0));
                vertex(rate(351),rate(0));
                vertex(rate(368),rate(109));
                vertex(rate(351),rate(218));
                vertex(rate(0),rate(218));
                vertex(rate(0),rate(0));
                endShape();
            }

            //通過駅を飛ばして次の停車駅までの駅数を数える
            for ( i = 1; i < xmlData.getStNameSize(); i++ ) {
                // This leaves i at the offset of the next station whose pass value is 0. Once
                // stNum reaches getStNameSize() - 2 the condition can never hold, so the loop runs
                // to the end and i equals getStNameSize().
                if(xmlData.getStNameSize() - 2 - stNum > 0 && xmlData.getPass(stNum + i) == 0)
                {
                  break;
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                trainType(stNum);
            }
            else
            {
                // With the loop above, stNum + i + 1 equals the list size only when the next stop
                // is the last entry. Example: size 10, stNum 5, stations 6 to 8 passed, so i = 4
                // and 5 + 4 + 1 = 10.
                if(stNum + i + 1 !=xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 - stNum > 0)
                    {
                        trainType(stNum);
                    }
                    else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                    {
                        trainType(stNum);
                    }
                }
            }

            // motionNum 0 draws a second time after the block above has already drawn. The calls
            // are not guarded against each other, so both can run in one frame.
            if(motionNum == 0)
            {
                if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                {
                    trainType(stNum);
                }
                else
                {
                    if(stNum + 1 !=xmlData.getStNameSize())
                    {
                        trainType(stNum);
                    }
                }
            }
            //次回送
            if(2 != xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
              tint(255,255);
              // The x position of -6 is not scaled by rate(), unlike every other coordinate here.
              image(getImage.getDcreate(),-6,rate(48),rate(1294),rate(46));
            }
            //motionによる文字の動き
            if(motionFlag == 1 && jpn >0)
            {
                jpn -=8;
                eng +=8;
            }
            else if(motionFlag == 2 && jpn < 255)
            {
                jpn += 8;
                eng -= 8;
            }
            //表示条件着テキストAlign

            textAlign(LEFT);

            textFont(fontData.getFont12());
            textSize(rate(50));
            //文字色の切り替え
            if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
            {
                fill(0,jpn);
            }
            else
            {
                fill(255,jpn);
            }
            //文字色の適用

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                // On the line-colour panel, the text colour follows the average of the RGB
                // channels. An average of 127 or more gives black text, otherwise white. Example:
                // (200, 100, 80) averages 126, which gives white. This overrides the b_flag choice
                // just above.
                if((xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) /3 >= 127)
                {
                    fill(0,jpn);
                }
                else
                {
                    fill(255,jpn);
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
              tint(255,jpn);
              // The destination images are indexed as a 2D table stored row by row: one row per
              // destinationNum, with xmlData.type.size() columns, one per flag value.
              image(getImage.getDestination(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(16),rate(114),rate(326),rate(65));
              textFont(fontData.getFont10());
              // RIGHT|CENTER is passed as one alignment argument, so the result depends on
              // Processing's constant values and not on two separate settings.
              textAlign(RIGHT|CENTER);
              textSize(rate(36));
              text("ゆき",rate(342),rate(210));
              textFont(fontData.getFont2());
              textAlign(LEFT);
              textSize(rate(50));
            }
            else
            {
                // The destination is shown only while the next stop is not the final entry. In the
                // final approach, lines 147-166 draw it instead.
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    distance(stNum,0);
                }
            }

            if(motionNum == 0)
            {

                if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                {
                  tint(255,jpn);
                  image(getImage.getDestination(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(16),rate(114),rate(326),rate(65));
                  textFont(fontData.getFont10());
                  textAlign(RIGHT|CENTER);
                  textSize(rate(36));
                  text("ゆき",rate(342),rate(210));
                  textFont(fontData.getFont2());
                  textAlign(LEFT);
                  textSize(rate(50));
                }
                else
                {
                    distance(stNum,0);
                }
            }

            //次は
            tint(255,255);
            textSize(rate(50));
            // ti and ti2 are unscaled coordinates, and rate() is applied at each text() call. They
            // are reset to 266 and 166 before the English headings.
            int ti=266;
            int ti2=210;
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                textAlign(LEFT);
                ti=390;
                ti2=52;
                fill(255,jpn);

            }
            else
            {
                textAlign(RIGHT|CENTER);
            }

            // motionNum selects the phrase: 1 = next, 2 = arriving soon, 0 = at the station. A
            // heading for the last stop applies when stNum is getStNameSize() - 2 while
            // approaching, or getStNameSize() - 1 while stopped.
            if(motionNum == 1)
            {
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("つぎは終点", rate(ti), rate(ti2));
                    }
                    else
                    {
                        text("つぎは", rate(ti), rate(ti2));
                    }
                }
                else
                {
                    text("つぎは終点",rate(ti), rate(ti2));
                }

            }
            else if (motionNum == 2)
            {

                if(xmlData.getStNameSize() - 2 == stNum)
                {
                    text("まもなく終点", rate(ti), rate(ti2));
                }
                else
                {
                    text("まもなく",rate(ti), rate(ti2));
                }
            }
            else if(motionNum == 0)
            {
                if(xmlData.getStNameSize() - 1 == stNum)
                {
                    text("終点", rate(ti), rate(ti2));
                }
                else if(!(xmlData.getLine_marc(xmlData.getFlag(stNum)) == 0) && !(1 == xmlData.getLine_marc(xmlData.getFlag(stNum))))
                {
                    text("ただいま", rate(ti), rate(ti2));
                }
            }

            //英語文字表示
              //表示条件着テキストAlign
            textAlign(LEFT);
            textFont(fontData.getFontE4());
            textSize(rate(60));
            //文字色の切り替え
            if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
            {
                fill(0,eng);
            }
            else
            {
                fill(255,eng);
            }
            //文字色の適用

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                if((xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) /3 >= 127)
                {
                    fill(0,eng);
                }
                else
                {
                    fill(255,eng);
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                tint(255,eng);
                image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                textFont(fontData.getFontE8());
                textSize(rate(40));
                text("for",rate(6),rate(164));
                textFont(fontData.getFontE4());
                textSize(rate(60));
            }
            else
            {
                // These conditions match those that guard trainType at the top of this method, so
                // the English destination appears and disappears together with the train type.
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 - stNum > 0)
                    {
                        text("for", rate(286), rate(70));
                        text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                    }
                    else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                    {
                        text("for", rate(286), rate(70));
                        text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                    }
                }
            }

            if(motionNum == 0)
            {
                if(xmlData.getStNameSize() - 2 - stNum > 0)
                {
                  if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                  {
                      tint(255,eng);
                      image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                      textFont(fontData.getFontE8());
                      textSize(rate(40));
                      text("for",rate(6),rate(164));
                      textFont(fontData.getFontE4());
                      textSize(rate(60));
                  }

                  else
                  {
                      text("for", rate(286), rate(70));
                      text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                  }
                }
                else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                {

                  if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                  {
                      tint(255,eng);
                      image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                      textFont(fontData.getFontE8());
                      textSize(rate(40));
                      text("for",rate(6),rate(164));
                      textFont(fontData.getFontE4());
                      textSize(rate(60));
                  }
                  else
                  {
                      text("for", rate(286), rate(70));
                      text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                  }
                }
            }

            //次はEng

            tint(255,255);
            ti = 266;
            ti2 = 166;
            //表示条件着Eng
            textFont(fontData.getFontE2());
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                fill(255,eng);
                textAlign(LEFT);
                ti=390;
                ti2=52;
                if(motionNum == 1)
                {
                    if(stNum + i + 1 != xmlData.getStNameSize())
                    {
                        if(xmlData.getStNameSize() - 2 == stNum)
                        {
                            text("Next",rate(ti),rate(ti2));
                        }
                        else
                        {
                            text("Next", rate(ti), rate(ti2));
                        }
                    }
                    else
                    {
                        text("Next", rate(ti), rate(ti2));
                    }
                }
                else if (motionNum == 2)
                {

                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("Arriving at", rate(ti), rate(ti2));
                    }
                    else
                    {
                        text("Soon", rate(ti), rate(ti2));
                    }
                }
                else if(motionNum == 0)
                {
                    if(xmlData.getStNameSize() - 1 == stNum)
                    {
                        text("Last stop", rate(ti), rate(ti2));
                    }
                    else if(!(xmlData.getLine_marc(xmlData.getFlag(stNum)) == 0) && !(1 == xmlData.getLine_marc(xmlData.getFlag(stNum))))
                    {
                        text("Now stopping at", rate(ti), rate(ti2));
                    }
                }
            }
            else
            {
                  textAlign(RIGHT|CENTER);
                  // The leading is set here so that the two-line "Next\nLast Stop" heading, drawn
                  // 20 units higher, lines up with the one-line headings drawn 20 units lower.
                  textLeading(rate(50));
                if(motionNum == 1)
                {
                    if(stNum + i + 1 != xmlData.getStNameSize())
                    {
                        if(xmlData.getStNameSize() - 2 == stNum)
                        {
                            text("Next\nLast Stop", rate(ti), rate(ti2-20));
                        }
                        else
                        {
                            text("Next", rate(ti), rate(ti2 + 20));
                        }
                    }
                    else
                    {
                        text("Next\nLast Stop", rate(ti), rate(ti2-20));
                    }
                }
                else if (motionNum == 2)
                {

                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("Next\nLast Stop", rate(ti), rate(ti2-20));
                    }
                    else
                    {
                        text("Soon", rate(ti), rate(ti2 + 20));
                    }
                }
                else if(motionNum == 0)
                {
                    if(xmlData.getStNameSize() - 1 == stNum)
                    {
                        text("Last Stop", rate(ti), rate(ti2 + 20));
                    }
                }
            }
        }

        /**
         * The ti parameter is not read. Destination text starts at x = 286 (scaled).
         */
        public void distance(int stNum, int ti)
        {
            //経由表示
            if(xmlData.getStNameSize() - 2 - stNum > 0)
            {
                // A non-empty through text is drawn first in a smaller font. Its measured width
                // plus a 20-unit gap then offsets the destination. The width is measured after
                // textSize(rate(40)), so it matches the drawn size. The 20 and the width are not
                // passed through rate(), while the 286 start is.
                if (!"".equals(xmlData.getThrough(xmlData.getFlag(stNum))))
                {
                    textFont(fontData.getFont7());
                    textSize(rate(40));
                    text(xmlData.getThrough(xmlData.getFlag(stNum)), rate(286), rate(74));
                    int add = 20 + (int)textWidth(xmlData.getThrough(xmlData.getFlag(stNum)));
                    textFont(fontData.getFont2());
                    textSize(rate(52));
                    text(xmlData.getDestination(destinationNum), rate(286) + add, rate(74));
                }
                else
                {
                    textFont(fontData.getFont2());
                    textSize(rate(52));
                    text(xmlData.getDestination(destinationNum), rate(286), rate(74));
                }
            }
            else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
            {
                textFont(fontData.getFont2());
                textSize(rate(52));
                text(xmlData.getDestination(destinationNum), rate(286), rate(74));
            }
        }


        /**
         * This draws the car number badge, reading the enclosing stNum field rather than taking a
         * parameter. The Japanese label fades with jpn, the English label with eng, and the badge
         * stays fully opaque.
         */
        public void carNum()
        {

            /////号車表示
            textFont(fontData.getFont4());
            textSize(rate(26));
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                fill(255,jpn);
                text("号車", rate(1236), rate(108));

                textFont(fontData.getFontE5());
                textSize(rate(26));
                fill(255,eng);
                text("Car No.", rate(1152), rate(25));

                fill(255);
                noStroke();
                rect(rate(1200), rate(8), rate(72), rate(72), rate(10));

                // On the line-colour layout, the number is always dark green on a white rounded
                // square, whatever b_flag is.
                fill(26, 120, 81);
                textFont(fontData.getFontCN());
                textSize(rate(70));
                text(keta2(xmlData.getNo()), rate(1237), rate(70));
            }
            else
            {
                // A b_flag of 0 means dark text on a light background. Any other value gives light
                // text, and the badge swaps to a light fill with a dark number.
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(0,jpn);
                }
                else
                {
                    fill(255,jpn);
                }
                text("号車", rate(1240), rate(88));

                textFont(fontData.getFontE5());
                textSize(rate(26));
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(0,eng);
                }
                else
                {
                        fill(255,eng);
                }
                text("Car No.", rate(1086), rate(44));

                strokeWeight(2);
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                  fill(63 , 67, 72);
                  stroke(0);
                }
                else
                {
                  fill(230 , 230, 230);
                  stroke(255);
                }
                rect(rate(1132), rate(16), rate(72), rate(72), rate(14));

                // The CENTER alignment set here stays in effect after this method returns, and
                // callers may rely on the drawing state left behind.
                textAlign(CENTER);
                textFont(fontData.getFontCN());
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(255);
                }
                else
                {
                        fill(0);
                }
                textSize(rate(70));
                text(keta2(xmlData.getNo()), rate(1169), rate(78));
            }

        }

    // 駅名の切り替え表示。通過駅が続く場合は次の停車駅までの差を返す
    public int stName(int step) {
        int a = 0; // 無理やり(VV
        int b = 0; // 無理やり(VV

        time++;
        if (motionNum == 1) {
            // destinationFlag is set by the RIGHT key, so the first frame after moving restarts at
            // phase 2 with slot 0 fully visible.
            if (destinationFlag) {
                time = 0;
                destinationFlag = false;
                motionFlag = 2;
                stNameMo[2] = 120;
                stNameEnd[2] = 0;
                stNameMo[0] = 120;
                stNameEnd[0] = 255;
            }
        }
        if (first && motionFlag == 0) {
            first = false;
        }
        // A tmpType of 10 or more comes from a key-selected page and makes the map motion restart.
        if (tmpType > 9) {
            first = true;
        }

        // At the end of a phase, motionFlag advances (2 wraps to 0) and the outgoing and incoming
        // slots are reset to -120 and 0 with alpha 255 and 0.
        if (time > MOVESPEED) {
            time = 0;
            motionFlag++;
            tmpType = viewType;
            if (motionFlag == 2) {
                if (motionNum == 1) {
                    if (selectMotion == 0) {
                        viewType++;
                        // A negative transfer value means there is nothing to show on page 2, so
                        // that page is skipped and the rotation goes straight to 3.
                        if (viewType == 2 && xmlData.getTrans1(stNum + num + xmlData.getPassNum()) < 0) {
                            viewType++;
                        }
                    } else if (selectMotion == 100 || selectMotion == 200) {
                        viewType = tmpViewType;
                        viewType++;
                        selectMotion = 0;
                        if (viewType == 2 && xmlData.getTrans1(stNum + num + xmlData.getPassNum()) < 0) {
                            viewType++;
                        }
                    } else {

                        // A key request (10..19) is shown for one cycle. Even codes leave 100 and
                        // odd codes leave 200, and on the next cycle either marker resumes from
                        // the stored tmpViewType + 1.
                        viewType = selectMotion;
                        if (viewType == 10 || viewType == 12 || viewType == 14 || viewType == 16 || viewType == 18) {
                            selectMotion = 100;
                        } else {
                            selectMotion = 200;
                        }

                    }

                    // Page 5 does not exist, so the rotation wraps back to page 0 and restarts the
                    // map motion.
                    if (viewType == 5) {
                        viewType = 0;
                        mapMotion = 0;
                        motionFlag = 2;
                        first = true;
                        motion_flag = true;
                    }
                } else if (motionNum == 2) {
                    if (viewType == 0) {
                        viewType++;
                        motion_flag = true;
                    }
                } else {
                    viewType = 0;
                }
            }
            if (motionFlag > 2) {
                motionFlag = 0;
            }
            if (motionFlag == 0) {
                stNameMo[0] = -120;
                stNameMo[1] = 0;
                stNameEnd[0] = 255;
                stNameEnd[1] = 0;
            } else if (motionFlag == 1) {
                stNameMo[1] = -120;
                stNameMo[2] = 0;
                stNameEnd[1] = 255;
                stNameEnd[2] = 0;
            } else if (motionFlag == 2) {
                stNameMo[2] = -120;
                stNameMo[0] = 0;
                stNameEnd[2] = 255;
                stNameEnd[0] = 0;
            }

        }

        // Slot 0 fades in by 9 a frame from 0 during phase 2, so it passes 0, 9, … 243, 252. Only
        // 243 falls in 242..249, which makes this block run exactly once per phase-2 cycle.
        if (motionFlag == 2 && stNameEnd[0] > 241 && stNameEnd[0] < 250) {
            if (!first) {
                mapMotion++;
            } else {
                if (tmpType < 10) mapMotion = 0;
            }
            // mapMotion only alternates between 0 and 1.
            if (1 < mapMotion) {
                mapMotion = 0;
            }
            if (motionNum == 0) {
                motion_flag = true;
            }
        }


        // Counts the run of passing stations right after stNum so the caller can jump to the next
        // stop. With passes at stNum+1 and stNum+2 and a stop at stNum+3, the loop ends at 3 and
        // step becomes 2. The size check keeps stNum+1 from being read past the last station.
        if (xmlData.getStNameSize() - 1 != stNum && xmlData.getPass(stNum + 1) == 1) {
            if (motionNum != 0) {
                step = 1;
                while (xmlData.getPass(stNum + step) == 1) {
                    step++;
                }
                step--;
            }
        }

        if (motionFlag == 0) {
            // Each frame the outgoing slot moves 4 and loses 9 alpha. The incoming slot starts
            // only after the outgoing one passes -90, which is 8 frames from -120. The phase stops
            // once the incoming slot reaches 120, about 68 frames in, well inside MOVESPEED = 240.
            if (stNameMo[1] < 120) {
                stNameMo[0] += 4;
                stNameEnd[0] -= 9;
                if (stNameMo[0] > -90) {
                    stNameMo[1] += 4;
                    stNameEnd[1] += 9;
                }
            }
            // On lines whose line_marc is 2, the slots are drawn pinned at -120/120 and restored
            // afterwards. The animation keeps advancing underneath but is not shown.
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[0];
                b = stNameMo[1];
                stNameMo[0] = -120;
                stNameMo[1] = 120;
            }

            // Pages 18 and 19 draw no station name.
            if (viewType != 18 && viewType != 19) {
                // A nonzero flag that differs from the previous station's flag marks a line
                // change. In that case, unless motionNum is 0, the line's images are drawn instead
                // of the station's own.
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                        } else {
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                        }
                    } else {
                        tint(255, stNameEnd[0]);
                        image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                        tint(255, stNameEnd[1]);
                        image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                    }
                } else {
                    tint(255, stNameEnd[0]);
                    image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                    tint(255, stNameEnd[1]);
                    image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[0] = a;
                stNameMo[1] = b;
            }
        } else if (motionFlag == 1) {
            if (stNameMo[2] < 120) {
                stNameMo[1] += 4;
                stNameEnd[1] -= 9;
                if (stNameMo[1] > -90) {
                    stNameMo[2] += 4;
                    stNameEnd[2] += 9;
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[1];
                b = stNameMo[2];
                stNameMo[1] = -120;
                stNameMo[2] = 120;
            }

            if (viewType != 18 && viewType != 19) {
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                        } else {
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                        }
                    } else {
                        tint(255, stNameEnd[1]);
                        image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                        tint(255, stNameEnd[2]);
                        image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                    }
                } else {
                    tint(255, stNameEnd[1]);
                    image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                    tint(255, stNameEnd[2]);
                    image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[1] = a;
                stNameMo[2] = b;
            }
        } else if (motionFlag == 2) {
            if (stNameMo[0] < 120) {
                stNameMo[2] += 4;
                stNameEnd[2] -= 9;
                if (stNameMo[2] > -90) {
                    stNameMo[0] += 4;
                    stNameEnd[0] += 9;
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[2];
                b = stNameMo[0];
                stNameMo[2] = -120;
                stNameMo[0] = 120;
            }

            if (viewType != 18 && viewType != 19) {
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                        } else {
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                        }
                    } else {
                        tint(255, stNameEnd[2]);
                        image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                        tint(255, stNameEnd[0]);
                        image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                    }
                } else {
                    tint(255, stNameEnd[2]);
                    image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                    tint(255, stNameEnd[0]);
                    image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[2] = a;
                stNameMo[0] = b;
            }
        }
        return step;
    }

    // 番号（随時から差し込み版）
    public String Number(int stNum2) {
        if (xmlData.getNumber(stNum2) != -1) {
            return nf(xmlData.getNumber(stNum2), 2);
        } else {
            return nf((xmlData.getStNum(stNum2)), 2);
        }
    }

    // 番号の次の駅（随時から差し込み版）
    public String NumberPlus(int stNum2) {
        if (xmlData.getNumber(stNum2 + 1) != -1) {
            return nf(xmlData.getNumber(stNum2 + 1), 2);
        } else {
            return nf((xmlData.getStNum(stNum2) + 1), 2);
        }
    }

    // 番号の前の駅（随時から差し込み版）
    public String NumberMinus(int stNum2) {
        if (xmlData.getNumber(stNum2 + 1) != -1) {
            return nf(xmlData.getNumber(stNum2 + 1), 2);
        } else {
            return nf((xmlData.getStNum(stNum2) - 1), 2);
        }
    }

    // ロゴ（（随時から差し込み版））
    public String Logo(int stNum2) {
        if ("".equals(xmlData.getStLogo(stNum2))) {
            return xmlData.getLine_logo(xmlData.getFlag(stNum2));
        } else {
            return xmlData.getStLogo(stNum2);
        }
    }

    // ロゴの次の駅（（随時から差し込み版））
    public String LogoJoin(int stNum2) {
        if ("".equals(xmlData.getStLogo(stNum2 + 1))) {
            return xmlData.getLine_logo(xmlData.getFlag(stNum2));
        } else {
            return xmlData.getStLogo(stNum2 + 1);
        }
    }


    // 下2桁を返す
    public int keta2(int m) {
        return m % 100;
    }

    // 倍率を掛けた値を返す
    public int rate(int x) {
        return (int) (x * xmlData.getRate());
    }

    /**
     * When influence is nonzero, the coordinate is mirrored across getSize() after scaling.
     */
    public int rate2(int x) {
        if (xmlData.getInfluence() != 0) {
            x = (int) (x * xmlData.getRate());
            x = xmlData.getSize() - x;
        } else {
            x = (int) (x * xmlData.getRate());
        }
        return x;
    }

    /**
     * In mirrored mode, width w is also subtracted so that the mirrored position marks the box's
     * far edge.
     */
    public int rate3(int x, int w) {
        if (xmlData.getInfluence() != 0) {
            x = xmlData.getSize() - (int) (x * xmlData.getRate());
            w = (int) (w * xmlData.getRate());
            x = x - w;
        } else {
            x = (int) (x * xmlData.getRate());
        }
        return x;
    }

    /**
     * In mirrored mode, x and w swap roles, and both pass through rate2, so the box is drawn
     * reflected across getSize().
     */
    public void reverseImage(PImage img, int x, int y, int w, int h) {

        if (xmlData.getInfluence() == 0) {
            image(img, rate(x), rate(y), rate(w), rate(h));
        } else {
            image(img, rate2(w), rate(y), rate2(x), rate(h));
        }

    }

}

// 機能系クラス
class logo {
    Pattern pattern = Pattern.compile("M|W");

    /**
     * kind selects the logo style 0..6. Any other value draws nothing.
     */
    public void logoView(int kind, int passNum, int motionNum, int num) {
        switch (kind) {
            case 0:
                metro(passNum, motionNum, num);
                break;
            case 1:
                not_logo();
                break;
            case 2:
                jr();
                break;
            case 3:
                tokyu(passNum, motionNum, num);
                break;
            case 4:
                seibu(passNum, motionNum, num);
                break;
            case 5:
                tobu(passNum, motionNum, num);
                break;
            case 6:
                keio(passNum, motionNum, num);
                break;
        }
    }

		/**
		 * Draws the station-number logo box and the line-colour rule across the screen. Shapes use
		 * rate() on 1280-wide reference coordinates, and the line colour comes from the flag of
		 * the current stNum.
		 */
		public void tobu(int passNum, int motionNum, int num) {
			strokeWeight(rate(14));
			stroke(255);
			fill(255);
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			strokeWeight(rate(8));
			line(0, rate(222), rate(1280), rate(222));
			// This second stroke colour is set after the first line is drawn. The line above it
			// therefore keeps the earlier white stroke, and only this line and the logo border
			// take the line colour.
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			fill(255);
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			// The x of -6 and width of 1294 are not scaled by rate, while the y and height are.
			// The strip may therefore not line up with the scaled lines at other sizes.
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			noStroke();
			fill(0);

			textFont(fontData.getFontN());
			textSize(rate(40));
			textAlign(CENTER);
			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + passNum);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && motionNum != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + passNum)));
					// A two-character line logo containing M or W is set at 38 instead of 42 to
					// fit the box. Without the length check, longer logos that contain those
					// letters would also shrink.
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + passNum + 1)) && motionNum != 0) {
						// With an empty station logo one entry ahead, the label comes from the
						// entry before stNum + passNum instead. When stNum + passNum is 0 this
						// asks Logo for index -1.
						staName = Logo(stNum + passNum - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + passNum + 1);
					}
					text(staName, rate(372), rate(144));
					textSize(rate(60));
					// A number of -1 means the entry has no station number of its own. The digits
					// are then derived from the neighbouring getStNum value and padded to two
					// places, so 9 gives "10" and 1 gives "00".
					if (xmlData.getNumber(stNum + passNum + num) != -1) {
						text(Number(stNum + passNum + num, motionNum), rate(372), rate(196));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + passNum);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(373), rate(196));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + num + passNum), rate(372), rate(144));
					textSize(rate(60));
					text(Number(stNum + num + passNum, motionNum), rate(372), rate(196));

				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(144));
				textSize(rate(60));
				text(Number(stNum, motionNum), rate(372), rate(196));
			}
			textAlign(CENTER);
		}

		public void seibu(int passNum, int motionNum, int num) {
			// The average of the line colour's R, G and B picks the text colour for the logo text.
			// For example, (200, 100, 30) averages to 110, which is over 80, so the text is black.
			int brightness = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum))
					+ xmlData.getL_b(xmlData.getFlag(stNum))) / 3;

			noStroke();
			fill(255);
			rect(rate(314), rate(102), rate(116), rate(108), rate(20));
			strokeWeight(rate(8));
			stroke(255);
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			fill(255);
			// The white inset over the coloured box holds the station number. The coloured band
			// drawn next covers the inset's top edge, and the number is always drawn in black on
			// it.
			rect(rate(324), rate(134), rate(96), rate(66), rate(14));
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(324), rate(126), rate(96), rate(20));
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			if (brightness > 80) {
				fill(0);
			} else {
				fill(255);
			}
			textFont(fontData.getFontN());
			textSize(rate(36));
			textAlign(CENTER);

			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + passNum);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && motionNum != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + passNum)));
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + passNum + 1)) && motionNum != 0) {
						staName = Logo(stNum + passNum - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + passNum + 1);
					}
					text(staName, rate(372), rate(140));
					textSize(rate(54));
					// Drawing the number in black only works because fill is never reset before
					// the next frame's shapes. Each shape sets its own fill first.
					fill(0);
					if (xmlData.getNumber(stNum + passNum + num) != -1) {
						text(Number(stNum + passNum + num, motionNum), rate(372), rate(193));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + passNum);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(372), rate(193));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + num + passNum), rate(372), rate(140));
					textSize(rate(54));
					fill(0);
					text(Number(stNum + num + passNum, motionNum), rate(372), rate(193));
				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(140));
				fill(0);
				textSize(rate(54));
				text(Number(stNum, motionNum), rate(372), rate(193));
			}
			textAlign(CENTER);
		}

		/**
		 * Draws the same logo box filled with the line colour and no white inset. Text is placed
		 * at the same positions used by tobu.
		 */
		public void tokyu(int passNum, int motionNum, int num) {
			int brightness = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum))
					+ xmlData.getL_b(xmlData.getFlag(stNum))) / 3;

			noStroke();
			fill(255);
			rect(rate(314), rate(102), rate(116), rate(108), rate(20));
			strokeWeight(rate(8));
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			// This uses a threshold of 150 and grey 60, so mid-bright colours still get white text
			// here. Seibu uses 80 with black.
			if (brightness > 150) {
				fill(60);
			} else {
				fill(255);
			}

			textFont(fontData.getFontN());
			textSize(rate(40));
			textAlign(CENTER);
			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + passNum);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && motionNum != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + passNum)));
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + passNum + 1)) && motionNum != 0) {
						staName = Logo(stNum + passNum - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + passNum + 1);
					}
					text(staName, rate(372), rate(144));
					textSize(rate(60));
					if (xmlData.getNumber(stNum + passNum + num) != -1) {
						text(Number(stNum + passNum + num, motionNum), rate(372), rate(196));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + passNum);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(372), rate(196));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + num + passNum), rate(372), rate(144));
					textSize(rate(60));
					text(Number(stNum + num + passNum, motionNum), rate(372), rate(196));
				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(144));
				textSize(rate(60));
				text(Number(stNum, motionNum), rate(372), rate(196));
			}
			textAlign(CENTER);
		}
		
		public void not_logo(){
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));//線路の色
			
			// An x of -6 and a width of 1294 make the image overhang both edges of the 1280 width,
			// so no gap shows at the sides.
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	
			textAlign(CENTER);
		}
		
		public void jr(){
			image(getImage.getLcreate(), -6, rate(220),rate(1294),rate(7));	
			textAlign(CENTER);
		}
		
		
		
		
		public void metro(int passNum, int motionNum, int num){
			stroke(255);
			strokeWeight(rate(18));
			// The white ring is drawn first and slightly larger, then the line-coloured ellipse at
			// line 53 covers it. This leaves a white outline, so the order matters.
			ellipse(rate(360), rate(162), rate(144), rate(136));	
			strokeWeight(rate(8));				
			
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));				
			
			line(0, rate(224), rate(1280), rate(224));//線路の色
			strokeWeight(rate(18));
			fill(255);
			ellipse(rate(360), rate(162), rate(140), rate(132));	

			stroke(255);
			strokeWeight(rate(1));				
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			
			
			
			//進行方向表示
			fill(255);
			beginShape();
			vertex(rate(335), rate(228));
			vertex(rate(383), rate(228));
			vertex(rate(383), rate(235));
			vertex(rate(369), rate(238));
			vertex(rate(350), rate(238));
			vertex(rate(335), rate(234));
			vertex(rate(335), rate(228));
			endShape();
			
			rect(rate(320), rate(228), rate(80), rate(5));
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	

			fill(0);
			
			textFont(fontData.getFontN());
			textSize(rate(60));
			
			textAlign(CENTER);

			// The last station takes the else branch, so stNum + 1 is never read past the end of
			// the station list.
			if(xmlData.getStNameSize() - 1 != stNum){
				// A nonzero difference between this station's line flag and the one at stNum + 1 +
				// passNum means the next stop belongs to another line. Only then, and only when
				// motionNum is nonzero, is the next-station branch taken.
				if(xmlData.getFlag(stNum) - xmlData.getFlag(stNum+ 1 +passNum) != 0 && motionNum != 0){
					// Two-character line logos containing M or W get the smallest size, 44,
					// presumably so the wide letters fit inside the ring. Any other two-character
					// logo gets 52, and everything else gets 60.
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
						textSize(rate(44));
					}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum + num)).length() == 2){
						textSize(rate(52));
					}else{
						textSize(rate(60));						
					}			
					
					// An empty station logo at the next index falls back to the logo of stNum +
					// passNum - 1. This is how the next-stop display handles turnbacks.
					if("".equals(xmlData.getStLogo(stNum + passNum + 1)) && motionNum !=0){//次停車駅表示と折り返しに対応
						text(Logo(stNum + passNum -1), rate(360), rate(160));
					}else{
						text(Logo(stNum + passNum + 1), rate(360), rate(160));
					}
					
					textSize(rate(60));
					if(xmlData.getNumber(stNum + passNum + num) != -1){
						text(Number(stNum + passNum +num, motionNum), rate(360), rate(208));	
					}else{
						// A number of -1 means no explicit number, so one is derived from the
						// station number. getNeg of 0 steps it up, anything else steps it down.
						// For example, 5 gives "06" or "04", zero-padded by nf.
						int stnum = xmlData.getStNum(stNum + passNum);				
						if (xmlData.getNeg(stNum) == 0){
							stnum++;
						}else{
							stnum--;
						}							
						text(nf(stnum, 2), rate(360), rate(208));
					}
					

					
					
				}else{
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
						textSize(rate(44));
					}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + num + passNum)).length() == 2){
						textSize(rate(52));
					}else{
						textSize(rate(60));						
					}
					
					text(Logo(stNum +num + passNum), rate(360), rate(160));
					
					textSize(rate(60));

					int stnum = xmlData.getStNum(stNum + num + passNum);

					text(Number(stNum +num + passNum, motionNum), rate(360), rate(208));
	
				}						
				
			}else{
				if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
					textSize(rate(44));
				}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum + num)).length() == 2){
					textSize(rate(52));
				}else{
					textSize(rate(60));						
				}
				
				text(Logo(stNum), rate(360), rate(160));
				
				int stnum = xmlData.getStNum(stNum);
				
				textSize(rate(60));
				
				text(Number(stNum, motionNum), rate(360), rate(208));
				
			}			
			textAlign(CENTER);		
		}
		
		public void keio(int passNum, int motionNum, int num){
			// This is the plain average of the line colour's RGB values. For example, (200, 200,
			// 100) gives 166, which is over 150, so the logo uses dark gray 60 instead of white.
			int colorGray = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) / 3;
			stroke(255);
			strokeWeight(rate(18));
			ellipse(rate(360), rate(162), rate(144), rate(136));	
			strokeWeight(rate(8));				
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));			
			line(0, rate(224), rate(1280), rate(224));//線路の色
			strokeWeight(rate(8));
			fill(255);
			ellipse(rate(360), rate(162), rate(140), rate(132));	
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			
			beginShape();
			// The x coordinates are truncated to int, while the y coordinates are not.
			vertex(rate(293), rate(141));
			vertex(rate(309), rate(115));
			vertex(rate(345), rate(97));
			vertex(rate(378), rate(97));
			vertex(rate(407), rate(112));
			vertex(rate(427), rate(141));
			vertex(rate(293), rate(141));
			endShape();
			
			stroke(255);
			strokeWeight(rate(1));				
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			
			//進行方向表示
			fill(255);
			beginShape();
			vertex(rate(335), rate(228));
			vertex(rate(383), rate(228));
			vertex(rate(383), rate(235));
			vertex(rate(369), rate(238));
			vertex(rate(350), rate(238));
			vertex(rate(335), rate(234));
			vertex(rate(335), rate(228));
			endShape();
			
			rect(rate(320), rate(228), rate(80), rate(5));
	
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	


			fill(0);
			
			textFont(fontData.getFontN4());
			textSize(rate(46));
			
			textAlign(CENTER);

			if(xmlData.getStNameSize() - 1 != stNum){
				if(xmlData.getFlag(stNum) - xmlData.getFlag(stNum + 1 + passNum) != 0 && motionNum != 0){
					
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
						textSize(rate(40));	
					}else{
						textSize(rate(46));						
					}			
					
					// A light line colour gets dark text so the logo stays readable on the filled
					// dome shape.
					if(colorGray > 150){
						fill(60);
					}else{
						fill(255);
					}				
					if("".equals(xmlData.getStLogo(stNum + passNum + 1)) && motionNum !=0){//次停車駅表示と折り返しに対応
						text(Logo(stNum + passNum -1), rate(360), rate(138));
					}else{
						text(Logo(stNum + passNum + 1), rate(360), rate(138));
					}
					
					textSize(rate(80));
					
					if(xmlData.getNumber(stNum + passNum + num) != -1){
						fill(0);
						text(Number(stNum + passNum +num, motionNum), rate(360), rate(204));	
					}else{
						fill(0);
						int stnum = xmlData.getStNum(stNum + passNum);				
						if (xmlData.getNeg(stNum) == 0){
							stnum++;
						}else{
							stnum--;
						}							
						text(nf(stnum, 2), rate(360), rate(204));
					}
					

					
					
				}else{
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
						textSize(rate(40));
					}else{
						textSize(rate(46));						
					}				
					if(colorGray > 150){
						fill(60);
					}else{
						fill(255);
					}							
					text(Logo(stNum +num + passNum), rate(360), rate(138));
					textSize(rate(80));
					fill(0);
					int stnum = xmlData.getStNum(stNum + num + passNum);
					text(Number(stNum +num + passNum, motionNum), rate(360), rate(204));
				}						
				
			}else{
				if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + passNum)).length() == 2){
					textSize(rate(40));
				}else{
					textSize(rate(46));						
				}				
				if(colorGray > 150){
					fill(60);
				}else{
					fill(255);
				}					
				
				text(Logo(stNum), rate(360), rate(138));
				int stnum = xmlData.getStNum(stNum);
				
				textSize(rate(80));
				fill(0);
				text(Number(stNum, motionNum), rate(360), rate(204));
			}			
			textAlign(CENTER);		
			
		}

		public String Number(int n, int flag){
			String tmpStr;
			
			if(xmlData.getNumber(n) != -1){
				// nf pads to two digits, so 7 becomes "07". Values of 100 or more are not cut.
				tmpStr = nf(xmlData.getNumber(n),2);
			}else{
				tmpStr = nf(xmlData.getStNum(n),2);
				
			}
			return tmpStr;
		}
		
		public String Logo(int n){
			
			// An empty station logo falls back to the logo of the station's line.
			return "".equals(xmlData.getStLogo(n)) ? xmlData.getLine_logo(xmlData.getFlag(n)):xmlData.getStLogo(n);
		}

}

/**
 * mode holds three sub-steps per station, kept in 0 .. stNameSize*3-1. LEFT and RIGHT skip the
 * sub-steps that belong to a passing station.
 */
public void keyPressed() {
    if (key == CODED) {
        if (keyCode == LEFT) {
            if (mode > 0) {
                init_flag = true;
                mode--;
                // When the station is a passing one, stepping back onto a multiple of 3 jumps two
                // more sub-steps.
                if (xmlData.getPass(stNum) == 1 && mode % 3 == 0) {
                    mode -= 2;
                }
            }
        } else if (keyCode == RIGHT) {
            selectMotionFlag = true;
            if (xmlData.getStNameSize() * 3 > mode + 1) {
                init_flag = true;
                mode++;
                if (mode != 0) {
                    // When the next station is a passing one, forward steps at remainder 2 or 0
                    // jump ahead. The two size checks stop stNum+1 from running past the end.
                    if (xmlData.getStNameSize() - 1 != stNum && xmlData.getStNameSize() - 2 != stNum && xmlData.getPass(stNum + 1) == 1 && mode % 3 == 2) {
                        mode += 2;
                    } else if (xmlData.getStNameSize() - 1 != stNum && xmlData.getStNameSize() - 2 != stNum && xmlData.getPass(stNum + 1) == 1 && mode % 3 == 0) {
                        mode++;
                    }
                }
                destinationFlag = true;
            }
        } else if (keyCode == UP) {
            // destinationNum stays within 0 .. getDestinationSize()-1.
            if (xmlData.getDestinationSize() - 1 > destinationNum) {
                destinationNum++;
            }
        } else if (keyCode == DOWN) {
            if (destinationNum > 0) {
                destinationNum--;
            }
        }
    }
    // With no request pending, a, s, d, f and g queue 10, 12, 14, 16 and 18 and save the current
    // page. After an even page (100) they queue the odd partner, and after an odd page (200) the
    // even one again.
    if (key == 'a') {
        // 10〜19
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 10;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 11;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 10;
        }
    }
    if (key == 's') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 12;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 13;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 12;
        }
    }
    if (key == 'd') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 14;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 15;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 14;
        }
    }
    if (key == 'f') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 16;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 17;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 16;
        }
    }
    if (key == 'g') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 18;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 19;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 18;
        }
    }

}


	class longMap{

		int Y_GRID = 320;
		int X_GRID = 107;
		int arrowTmp = 0;
		
		int motionNum = 0;
		int mapMotion = 0;
		int motionFlag = 0;

		
		/**
		 * The arguments are copied into the fields so later drawing in this class can read the
		 * same motion state.
		 */
		public void longMapView(int motionNum, int mapMotion, int motionFlag){
			
			this.motionNum = motionNum;
			this.mapMotion = mapMotion;
			this.motionFlag = motionFlag;
			
			textAlign(RIGHT);
			fill(0, 0, 0, 255);	
			// The time note appears only when the time flag is 0. Motion flags 0 and 2 show the
			// Japanese text, and every other value shows the English one.
			if(xmlData.getTimeflag() == 0){	
				if(motionFlag == 0 || motionFlag == 2){
					textFont(fontData.getFont5());
					text("運転状況により、多少時間は異なります。" , rate(1270), rate(716));
				}else{
					textFont(fontData.getFontE6());
					text("Estimated time required.", rate(1270), rate(716));
				}
			}	
			
			textAlign(LEFT);
			
			// With fewer than 20 stations, mapView draws the whole map. Otherwise the test is
			// whether stNum + 20 passes the list end. For example, with 30 stations, stNum 10
			// gives 0, which selects lastStop_out_of_range, while stNum 11 gives 1, which selects
			// lastStop_range.
			if(xmlData.getStNameSize() < 20){
				mapView();
			}else if(stNum + 20 - xmlData.getStNameSize() < 1){
				lastStop_out_of_range();
			}else{
				lastStop_range();
			}
		}	
		
	

    /**
     * Draws the long route strip: one 56-unit cell per station starting at X_GRID, a grey lead-in
     * band to the left, station markers, pass/stop symbols and the names, all on the band from
     * Y_GRID to Y_GRID + 30.
     */

        public void mapView() {
            int routeTime = 0;
            int arrow_flag = 0;

            strokeWeight(2.0f);
            fill(200);
            stroke(180);

            //Route Line
            beginShape();
            vertex(rate2(0 - 5), rate(Y_GRID));
            vertex(rate2(X_GRID + 1), rate(Y_GRID));
            vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
            vertex(rate2(0 - 5), rate(Y_GRID + 30));
            endShape();

            //lineLogo
            if (xmlData.getStNameSize() - 20 < 1 && !"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
                strokeCap(SQUARE);
                line(rate2(0 - 1), rate(Y_GRID + 58), rate2(X_GRID + 0), rate(Y_GRID + 58));
            }

            //駅マーカ
            for (int i = xmlData.getStNameSize() - 1; i >= 0; i--) {
                if (i > 0) {
                    // Loop index i runs downward, so getStNameSize() - i - 1 counts cells from the
                    // left; the colour for each cell comes from the line flagged at that position.
                    fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                    // Stroke is the fill colour darkened by 20 per channel; a channel below 20
                    // gives a negative value.
                    stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                    beginShape();
                    // Cells are 57 wide on a 56 pitch, so neighbouring cells overlap by one unit
                    // and leave no gap between segments.
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                        strokeCap(SQUARE);
                        line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                    }

                    //帯が2本以上の時
                    if (xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1) {
                        fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                        stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                        beginShape();
                        vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                        vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                        endShape();

                        if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                            strokeCap(SQUARE);
                            // The second logo line is drawn at weight 1 and the weight is put back
                            // to 2, because later shapes in this method rely on weight 2.
                            strokeWeight(1.0f);
                            line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                            strokeWeight(2.0f);
                        }
                    }
                } else {
                    //Route Line
                    fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                    stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                    beginShape();
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                        strokeCap(SQUARE);
                        line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 58), rate2(X_GRID + 0 + (xmlData.getStNameSize()) * 56), rate(Y_GRID + 58));
                    }

                    //帯が2本以上の時
                    if (xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1) {
                        fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                        stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                        beginShape();
                        vertex(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                        vertex(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                        endShape();

                        if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                            strokeCap(SQUARE);
                            strokeWeight(1.0f);
                            line(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 58), rate2(X_GRID + (xmlData.getStNameSize()) * 56), rate(Y_GRID + 58));
                            strokeWeight(2.0f);
                        }
                    }
                }
            }

            int shift = 0;

            // A nonzero motionNum pushes the grey covered part 24 units further right, so the
            // travelled section appears to advance into the next segment.
            if (motionNum == 0) {
                shift = 0;
            } else {
                shift = 24;
            }

            fill(200);
            stroke(180);
            // Grey overlay over the already travelled part; with motionNum at 0 the grey strip
            // drawn at the start stays the only cover.
            if (motionNum != 0) {
                beginShape();
                vertex(rate2(0 - 5), rate(Y_GRID));
                vertex(rate2(X_GRID + shift + 2), rate(Y_GRID));
                vertex(rate2(X_GRID + shift + 2), rate(Y_GRID + 30));
                vertex(rate2(0 - 5), rate(Y_GRID + 30));
                endShape();

                //Line Logo
                strokeCap(SQUARE);
                if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
                    line(rate2(0 - 1), rate(Y_GRID + 58), rate2(X_GRID + shift + 0), rate(Y_GRID + 58));
                }
            }

            //----- 駅マーカ -----
            for (int i = xmlData.getStNameSize() - 1; i >= 0; i--) {
                // Greys out cells left of the current station: with stNum = 3 cells 0 and 1 are
                // covered, and one more cell is covered while motionNum is nonzero.
                if (xmlData.getStNameSize() - i < stNum || (xmlData.getStNameSize() - i < stNum + 1 && motionNum != 0)) {
                    beginShape();
                    vertex(rate2(X_GRID + shift + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 0));
                    vertex(rate2(X_GRID + shift + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 0));
                    vertex(rate2(X_GRID + shift + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + shift + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
                        strokeCap(SQUARE);

                        //前の区間に路線ロゴがない時
                        if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i))) && !"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
                            line(rate2(X_GRID - 20 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + shift * 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                        } else {
                            line(rate2(X_GRID + shift * 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + shift + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                        }
                    }
                }
            }

            // The route image is stretched over the full strip, from just left of the origin to
            // X_GRID + 2 + 56 per station, 18 units tall, starting 13 units below Y_GRID.
            reverseImage(getImage.getLroute(), 0 - 1, Y_GRID + 0 + 13, X_GRID + 2 + xmlData.getStNameSize() * 56, 18);
            // White notch cut past the last cell, which makes the end of the strip look like a
            // chevron.
            strokeWeight(0.0f);
            stroke(255);
            fill(255);
            beginShape();

            vertex(rate2(X_GRID - 13 + 1 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            vertex(rate2(X_GRID - 13 + 36 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            vertex(rate2(X_GRID - 13 + 36 + xmlData.getStNameSize() * 56), rate(Y_GRID + 30));
            vertex(rate2(X_GRID - 13 + 0 + xmlData.getStNameSize() * 56), rate(Y_GRID + 30));
            vertex(rate2(X_GRID - 13 + 15 + xmlData.getStNameSize() * 56), rate(Y_GRID + 15));
            vertex(rate2(X_GRID - 13 + 16 + xmlData.getStNameSize() * 56), rate(Y_GRID + 15));
            vertex(rate2(X_GRID - 13 + 1 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            endShape();

            noStroke();
            fill(255, 255, 255, 210);
            // Semi-transparent white panel over the right end that softens the strip's edge under
            // the arrow.
            rect(rate3(X_GRID - 20 + xmlData.getStNameSize() * 56, 80), rate(Y_GRID - 5), rate(20 * 4), rate(70));

            noStroke();
            smooth();
            for (int i = 0; i < xmlData.getStNameSize(); i++) {
                fill(255);
                // A pass value of 1 draws a chevron for a station the train passes through; other
                // values draw a 24-unit circle for a stop, centred on the cell's left edge.
                if (xmlData.getPass(i) == 1) {
                    beginShape();
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 3));
                    vertex(rate2(X_GRID - 3 + i * 56), rate(Y_GRID + 3));
                    vertex(rate2(X_GRID + 8 + i * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID + 8 + i * 56), rate(Y_GRID + 16));
                    vertex(rate2(X_GRID - 3 + i * 56), rate(Y_GRID + 27));
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 27));
                    vertex(rate2(X_GRID + 4 + i * 56), rate(Y_GRID + 16));
                    vertex(rate2(X_GRID + 4 + i * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 3));
                    endShape();
                } else {
                    ellipse(rate2(X_GRID + i * 56), rate(Y_GRID + 15), rate(24), rate(24));
                }

                // Times are added up only when the time flag is 0; routeMapTime gets the running
                // total back each step, so the order of stations matters.
                if (xmlData.getTimeflag() == 0) {
                    routeTime = routeMapTime(i, stNum, routeTime);
                }
            }

            // Arrow and names are drawn last so they sit above the strip and markers; smoothing
            // stays on only while the markers, arrow and names are drawn.
            arrow();
            routeMapName();
            noSmooth();
        }
	
	
	// Draws the station strip of the LCD: the stop shapes, pass markers, route line and the arrow.
		
		/**
		 * Draws a 20-slot strip starting at station stNum, plus the left-edge lead-in and the end
		 * arrow; needs Parameter entries up to index stNum+19.
		 */
		public void lastStop_out_of_range() {
			
			int timeValue = 0;
			int spare = 0;
			
			// road
		    if (stNum == 0) { 
				
		    	fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
		    	// The outline is the fill colour darkened by 20 on each channel.
		    	stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);	  		    	
		    	
				strokeWeight(2);
				beginShape();
			    vertex(rate2(-5), rate(Y_GRID));
			    vertex(rate2(X_GRID+1), rate(Y_GRID));		    	
			    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
			    vertex(rate2(-5), rate(Y_GRID+30));
			    endShape();
			    
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
					strokeCap(SQUARE);
					line(rate2(-1),rate(Y_GRID+58),  rate2(X_GRID), rate(Y_GRID+58));
				}	
				
				// 단선처리(단선일 시)
			    if (xmlData.getL_r2(xmlData.getFlag(0)) != -1) {
			    	
			    	fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
			    	stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
			    	
					strokeWeight(2);
					beginShape();
				    // The second colour covers only the lower half of the band (Y_GRID+16 to +30),
				    // splitting it into two stripes.
				    vertex(rate2(-5), rate(Y_GRID+16));
				    vertex(rate2(X_GRID+1), rate(Y_GRID+16));		    	
				    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
				    vertex(rate2(-5), rate(Y_GRID+30));
				    endShape();
				    
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID), rate(Y_GRID+58));				
						// Stroke weight is put back to 2 so later shapes keep the heavier outline.
						strokeWeight(2);						
					}
										
			    }
			    			    
		    }
		    else {
				// Past the start, the lead-in segment takes the colour of the station before
				// stNum.
				fill(xmlData.getL_r(xmlData.getFlag(stNum-1)),xmlData.getL_g(xmlData.getFlag(stNum-1)),xmlData.getL_b(xmlData.getFlag(stNum-1)));
				stroke(xmlData.getL_r(xmlData.getFlag(stNum-1))-20,xmlData.getL_g(xmlData.getFlag(stNum-1))-20,xmlData.getL_b(xmlData.getFlag(stNum-1))-20);
				
				strokeWeight(2);
				beginShape();
			    vertex(rate2(-5), rate(Y_GRID));
			    vertex(rate2(X_GRID+1), rate(Y_GRID));		    	
			    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
			    vertex(rate2(-5), rate(Y_GRID+30));
			    endShape();
			    
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
					strokeCap(SQUARE);					
					line(rate2(-1),rate(Y_GRID+58),  rate2(X_GRID), rate(Y_GRID+58));				
				}
				
				if (xmlData.getL_r2(xmlData.getFlag(stNum-1)) != -1) {
			    	fill(xmlData.getL_r2(xmlData.getFlag(stNum-1)),xmlData.getL_g2(xmlData.getFlag(stNum-1)),xmlData.getL_b2(xmlData.getFlag(stNum-1)));
			    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum-1))-20,xmlData.getL_g2(xmlData.getFlag(stNum-1))-20,xmlData.getL_b2(xmlData.getFlag(stNum-1))-20);
			    	
					strokeWeight(2);
					beginShape();
				    vertex(rate2(-5), rate(Y_GRID+16));
				    vertex(rate2(X_GRID+1), rate(Y_GRID+16));		    	
				    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
				    vertex(rate2(-5), rate(Y_GRID+30));
				    endShape();
				    
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID), rate(Y_GRID+58));				
						strokeWeight(2);						
					}
										
			    }
			    			    
			}
		    
			// Each slot is 56 wide but drawn 57 wide, so neighbouring segments overlap by one unit
			// and leave no gap. For example, slot 2 spans X_GRID+112 to X_GRID+169.
			for (int i=0; i<20; i++) {			
				// Slots 0 to 18 are rectangles; slot 19 ends in a point to the right.
				if (i < 19) {
				    fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
				    stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
				    beginShape();
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID));
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID));		    	
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+30));
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
				    endShape();				    
				    
				    if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
						strokeCap(SQUARE);										
				    	line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(X_GRID+57+i*56), rate(Y_GRID+58));
					}									    
				    // 단선처리(다음 노선이 있을 시)
				    if (xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1) {
				    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
				    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
					    beginShape();
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+16));		    	
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+30));
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
					    endShape();
				    
						if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(X_GRID+57+i*56), rate(Y_GRID+58));
					    	strokeWeight(2);
					    }
				    
				    }
			   
				}
				else {
					fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
					stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
					
					beginShape();
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID));
				    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID));		    	
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+15));
				    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+30));
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
				    endShape();						
					
				    if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
						strokeCap(SQUARE);															
						// The last slot's logo line runs to 1281 instead of the slot end, so it
						// reaches the right edge.
						line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(1281), rate(Y_GRID+58));
						
				    }
					
				    // 단선처리(다음 노선이 있을 시)
				    if (xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1) {
				    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
				    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
					    beginShape();
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+16));
					    // The tip vertex sits at Y_GRID+16, not +15, so the lower stripe's point
					    // lines up with the lower half only.
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+30));
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
					    endShape();						
					
						if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							strokeCap(SQUARE);
							strokeWeight(1);										
							line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(1281), rate(Y_GRID+58));
					    	strokeWeight(2);
					    }
					
				    }
			   
				}
				
			}
			
		    int grayRoad;
		    // While motionNum is non-zero the grey passed-section extends 24 units past the first
		    // station, covering part of the first segment.
		    if(motionNum == 0){
		    	grayRoad = 0;			
		    }
			else{
				grayRoad = 24;
			}
			
			fill(200);
			stroke(180);
			beginShape();
		    vertex(rate2(-1), rate(Y_GRID));
		    vertex(rate2(X_GRID+grayRoad), rate(Y_GRID));		    	
		    vertex(rate2(X_GRID+grayRoad), rate(Y_GRID+30));
		    vertex(rate2(-1), rate(Y_GRID+30));
		    endShape();
		    
			if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum)))){
				strokeCap(SQUARE);															
				line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID+grayRoad), rate(Y_GRID+58));				
			}
			
			// If the current station has no logo line but the previous one does, the line is drawn
			// up to X_GRID so the segment before the current station still shows it.
			if (stNum != 0) {
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum)))){
				
				}
				else {
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
						strokeCap(SQUARE);															
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID+0), rate(Y_GRID+58));
					}
				}
			}
			
			int arrowW3 = 18;
			// The route arrow image is drawn across the strip before the white notch, so the notch
			// is painted over it.
			reverseImage(getImage.getLroute(), -1, Y_GRID+13, 1250, arrowW3);
			
			strokeWeight(0);
			stroke(255);			
			fill(255);
			beginShape();
		    // White chevron notch cut into the tip of the last slot (X_GRID+1108 to +1143); it
		    // repeats its first vertex to close the outline.
		    vertex(rate2(X_GRID+1108), rate(Y_GRID));
		    vertex(rate2(X_GRID+1143), rate(Y_GRID));		    	
		    vertex(rate2(X_GRID+1143), rate(Y_GRID+30));
		    vertex(rate2(X_GRID+1107), rate(Y_GRID+30));
		    vertex(rate2(X_GRID+1122), rate(Y_GRID+15));
		    vertex(rate2(X_GRID+1123), rate(Y_GRID+15));
		    vertex(rate2(X_GRID+1108), rate(Y_GRID));		    
		    endShape();			
			
			
			noStroke();
			smooth();			
			
			// Markers are drawn after all bands so they sit on top. A pass value of 1 gives a
			// chevron, anything else gives a circle of size 24 centred on the slot start.
			for (int i=0; i<20; i++) {
				fill(255);

				if (xmlData.getPass(stNum+i) == 1) {
					beginShape();
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+3));
				    vertex(rate2(X_GRID-3+i*56),rate(Y_GRID+3));
				    vertex(rate2(X_GRID+8+i*56),rate(Y_GRID+15));
				    vertex(rate2(X_GRID+8+i*56),rate(Y_GRID+16));
				    vertex(rate2(X_GRID-3+i*56),rate(Y_GRID+27));
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+27));
				    vertex(rate2(X_GRID+4+i*56),rate(Y_GRID+16));				    				    				   
				    vertex(rate2(X_GRID+4+i*56),rate(Y_GRID+15));
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+3));
				    endShape();
				}
				else {
					
					ellipse(rate2(X_GRID+i*56), rate(Y_GRID+15), rate(24), rate(24));
				}
				
				
		 		// Times are added only when the time flag is 0. timeValue carries a running value
		 		// from one slot to the next through routeMapTime.
		 		if (xmlData.getTimeflag() == 0) {
		 			timeValue = routeMapTime(i, stNum, timeValue);
				}
			}
			// The arrow and the names are drawn last so they stay above the strip. noSmooth then
			// turns smoothing back off for later drawing.
			arrow();
			routeMapName_lastStop_out_of_range();
			noSmooth();
		}
		

		/**
		 * Draws the strip for the last 20 stations. It indexes from getStNameSize() - 21, so the
		 * station list is expected to hold at least 20 entries.
		 */
		public void lastStop_range() {
			int spare = 0;
			int timeTotal = 0;
			int lineOffset = 0;
			// With exactly 20 names, size - 21 is -1. The offset shifts the lead-in colour index
			// to 0 so getFlag is never asked for -1.
			if (xmlData.getStNameSize() == 20) {
				lineOffset = 1;
			}
			
			// The lead-in bar takes the colour of the station before the visible 20 (or of the
			// first one when there are only 20).
			fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
					xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
					xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)));
			// The outline is each colour channel minus 20, giving a darker edge than the fill. The
			// same rule is used for every segment.
			stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
					xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
					xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20);
			strokeWeight(2);

			beginShape();
			vertex(rate2(-5), rate(Y_GRID));
			vertex(rate2(X_GRID + 1), rate(Y_GRID));
			vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
			vertex(rate2(-5), rate(Y_GRID + 30));
			endShape();
			

			// When the size is 21 or less, size - 21 is below 1, so index 0 is used for the
			// underline check.
			if (xmlData.getStNameSize() - 21 < 1) {
				if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
					strokeCap(SQUARE);
					line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
				}
			} else {
				if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
					strokeCap(SQUARE);
					line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
				}
			}

			// -1 in the second red channel means no second colour. Otherwise the lower half
			// (Y_GRID + 16 to + 30) is painted over to give a two-tone bar.
			if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) != -1){
				fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
						xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
						xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)));
				stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
						xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
						xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20);
				strokeWeight(2);
				
				beginShape();
				vertex(rate2(-5), rate(Y_GRID + 16));
				vertex(rate2(X_GRID + 1), rate(Y_GRID + 16));
				vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
				vertex(rate2(-5), rate(Y_GRID + 30));
				endShape();
				
				
				if (xmlData.getStNameSize() - 21 < 1) {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
						strokeCap(SQUARE);
						// A thinner underline is drawn over the two-tone part, and the weight is
						// put back to 2 for the shapes that follow.
						strokeWeight(1);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
						strokeWeight(2);
					}
				} else {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
						strokeWeight(2);
					}
				}
				
			}

			// i runs from 19 down to 0, so segments go left to right and station index size - i -
			// 1 climbs to the last one. For i = 19 the x span is 107 to 164; for i = 1 it is 1115
			// to 1172.
			for (int i = 19; i >= 0; i--) {
				if (i > 0) {
					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
					beginShape();
					// Segments are spaced 56 apart but are 57 wide, so neighbours overlap by one
					// unit and no gap shows after scaling.
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (19 - i) * 56),
								rate(Y_GRID + 58));
					}
					

					
					if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1){
						fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
						stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
						
						beginShape();
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 30));
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
						endShape();
						
						
						if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (19 - i) * 56),
									rate(Y_GRID + 58));
							strokeWeight(2);
						}
						
						
					}

				} else {

					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
					beginShape();
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 15));
					vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						// The last station's underline runs on to the fixed x 1281 rather than to
						// the segment edge.
						line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(1281),
								rate(Y_GRID + 58));
					}
					
					
					if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1){
						fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
						stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
						
						beginShape();
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 30));
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
						endShape();
						
						
						if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(1281),
									rate(Y_GRID + 58));
							strokeWeight(2);
						}
						
					}
					
				}

			}

			// motionW is how far the grey cover reaches past a station's left edge. It lets the
			// current segment show as fully or partly passed.
			int motionW;
			if (motionNum == 0) {
				motionW = 56;
			} else {
				motionW = 23;
			}

			fill(200);
			stroke(180);
			// Grey covers the lead-in when stNum is past the first visible station. It also covers
			// it one station earlier while motionNum is nonzero, because && binds tighter than ||.
			if(xmlData.getStNameSize()-20 < stNum || xmlData.getStNameSize()-20 < stNum+1 && motionNum != 0){
				beginShape();
				vertex(rate2(-5), rate(Y_GRID));
				vertex(rate2(X_GRID + motionW + 2), rate(Y_GRID));
				vertex(rate2(X_GRID + motionW + 2), rate(Y_GRID + 30));
				vertex(rate2(-5), rate(Y_GRID + 30));
				endShape();

				if (xmlData.getStNameSize() - 21 < 1) {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
						strokeCap(SQUARE);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID + motionW), rate(Y_GRID + 58));
					}
				} else {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
						strokeCap(SQUARE);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID + motionW), rate(Y_GRID + 58));
					}
				}

			}
			

			for (int i = 19; i >= 0; i--) {

				// Same rule per segment: grey for stations before stNum, and for stNum itself
				// while motionNum is nonzero.
				if(xmlData.getStNameSize() - i < stNum || xmlData.getStNameSize() - i < stNum+1 && motionNum != 0){
					beginShape();
					vertex(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						line(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID + 58),
								rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID + 58));
					} else {

						// A station with no logo next to one that has a logo gets a short
						// underline stub bridging toward the neighbour.
						if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))
								&& !"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i)))) {
							line(rate2(X_GRID + 33 + motionW + (19 - i) * 56), rate(Y_GRID + 58),
									rate2(X_GRID + 61 + motionW + (19 - i) * 56), rate(Y_GRID + 58));
						}
					}

				}
				
				
			}

			// The route image is laid over the strip starting at Y_GRID + 13, 1250 wide and 18
			// high.
			reverseImage(getImage.getLroute(), -1, Y_GRID + 13,1250, 18);
			strokeWeight(0);
			stroke(255);
			fill(255);
			// A white notch at the right end, with its point at mid-height, shapes the end of the
			// image.
			beginShape();
			vertex(rate2(X_GRID + 1108), rate(Y_GRID));
			vertex(rate2(X_GRID + 1143), rate(Y_GRID));
			vertex(rate2(X_GRID + 1143), rate(Y_GRID + 30));
			vertex(rate2(X_GRID + 1107), rate(Y_GRID + 30));
			vertex(rate2(X_GRID + 1122), rate(Y_GRID + 15));
			vertex(rate2(X_GRID + 1123), rate(Y_GRID + 15));
			vertex(rate2(X_GRID + 1108), rate(Y_GRID));
			endShape();

			noStroke();
			fill(255, 255, 255, 210);
			// A translucent white square over the right end fades the strip out.
			rect(rate3(X_GRID + 1100, 80), rate(Y_GRID - 5), rate(80), rate(80));
			noStroke(); // 枠をなくす
			
			smooth();
			// Station markers: a chevron for stations with pass flag 1, otherwise a 24-unit circle
			// at 107 + 56j. Here j = 0 is the 20th station from the end.
			for (int j = 0; j < 20; j++) {
				fill(255);
				if (xmlData.getPass(xmlData.getStNameSize() - 20 + j) == 1) {
					beginShape();
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 3));
					vertex(rate2(X_GRID - 3 + (j * 56)), rate(Y_GRID + 3));
					vertex(rate2(X_GRID + 8 + (j * 56)), rate(Y_GRID + 15));
					vertex(rate2(X_GRID + 8 + (j * 56)), rate(Y_GRID + 16));
					vertex(rate2(X_GRID - 3 + (j * 56)), rate(Y_GRID + 27));
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 27));
					vertex(rate2(X_GRID + 4 + (j * 56)), rate(Y_GRID + 16));
					vertex(rate2(X_GRID + 4 + (j * 56)), rate(Y_GRID + 15));
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 3));

					endShape();
				} else {
					ellipse(rate2(X_GRID + (j * 56)), rate(Y_GRID + 15), rate(24), rate(24));
				}
				// Times are accumulated across the 20 stations only when the time flag is 0;
				// timeTotal carries the running sum between calls.
				if (xmlData.getTimeflag() == 0) {
					timeTotal = routeMapTime(j, stNum, timeTotal);
				}
			}
			arrow();
			routeMapName_lastStop_range();
			// Smoothing is turned on only for the markers, arrow and names, then turned off again.
			noSmooth();
			
		}

	
	// 長距離路線図
		
		public void routeMapName () { //路線駅名表示
			textFont(fontData.getFontN5());
			textAlign (CENTER);
			textSize(rate(20));
			fill (0);
			int count = 0;
			for (int i=0; i < xmlData.getStNameSize(); i++) {
				// Shift the name image by rate(25) only when this station and the one before it
				// both have no line logo; the first station counts as such a run when its own logo
				// is empty.
				if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
						&& (i != 0)) {
					if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
						count = rate(25);
					} else {
						count = 0;
					}
				} else if ((i == 0)
						&& ("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))) {
					count = rate(25);
				} else {
					count = 0;
				}
				if (xmlData.getPass(i) == 1) {
					tint (255, 100);
				}
				if ((motionFlag != 0)
						&& (motionFlag != 2)) {
					// The rotated layout turns each name image by a quarter turn about its own
					// slot, so positions are given before the rotation and resetMatrix undoes both
					// afterwards.
					translate(rate3(X_GRID + 28 + i * 56, -56), rate(Y_GRID + 62));
					rotate (PI/2);
					if (i < stNum) {
						tint (255, 100);
					}
					if ((i < stNum + 1)
							&& (motionNum != 0)) {
						tint (255, 100);
					}
					image (getImage.getStNameRomaLongLineImage(i), 0-count, 0, rate(274), rate (56));
					resetMatrix();
					tint (255);
				} else {
					if (i < stNum) {
						tint (255, 100);
					}
					if ((i < stNum + 1)
							&& (motionNum != 0)) {
						tint (255, 100);
					}
					// Slots are 56 units apart from X_GRID, so station 3 sits at 107 - 28 + 168 =
					// 247 before scaling.
					image (getImage.getStNameLongLineImage(i), rate3(X_GRID - 28 + i * 56, 56), rate(Y_GRID + 62-count), rate(56), rate (274));
					// Reset the tint so dimming from a passed station does not carry over to the
					// next image.
					tint (255);
				}
				fill (0, 255);
				textSize(rate(20));
				if ((i < stNum)
						|| (xmlData.getPass(i) == 1)) {
					fill (0, 0, 0, 100);
				}
				if (((i < stNum + 1)
						&& (motionNum != 0))
						|| (xmlData.getPass(i) == 1)) {
					fill (0, 0, 0, 100);
				}
				// No logo means no station code text, so the fill is made fully transparent.
				if ("".equals(xmlData.getLine_logo(xmlData.getFlag(i)))) {
					fill (0, 0, 0, 0);
				}
				// A station without a logo that follows one with a logo is made visible again,
				// because it shows the previous line's code joined with a plus or minus number.
				if (((i != 0) && "".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
						&& (!"".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
					fill (0, 0, 0, 255);
					if ((i < stNum)
							|| (xmlData.getPass(i) == 1)) {
						fill (0, 0, 0, 100);
					}
					if (((i < stNum + 1)
							&& (motionNum != 0))
							|| (xmlData.getPass(i) == 1)) {
						fill (0, 0, 0, 100);
					}
				}
				if (stNum < i && i != 0) {  // 現在駅より先の駅
					// The line number changes here, so the shown code depends on which side of the
					// join has a logo.
					if (xmlData.getFlag(i) - xmlData.getFlag(i-1) != 0) { //路線がかわる駅
						if ((!"".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
								&& ("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
							// Two-letter logos use a smaller text size so the code fits the
							// 56-unit slot.
							if (xmlData.getLine_logo(xmlData.getFlag(i)).length() == 2) {
								textSize(rate(16));
							}
							text (Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						} else {
							if (xmlData.getLine_logo(xmlData.getFlag(i-1)).length() == 2) {
								textSize(rate(16));
							}
							if (xmlData.getNeg(i-1) == 0) { //linejoinの逆側のプラスマイナス
								text(LogoJoin(i-1) + "-" + NumberPlus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
							} else {
								text(LogoJoin(i-1) + "-" + NumberMinus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
							}
						}
					} else {
						if (xmlData.getLine_logo(xmlData.getFlag(i)).length() == 2) {
							textSize(rate(16));
						}
						text (Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
					}
				} else if (i != 0) { // 現在駅までの駅
					if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
							&& (!"".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
						if (xmlData.getLine_logo(xmlData.getFlag(i-1)).length() == 2) {
							textSize(rate(16));
						}
						if (xmlData.getNeg(i-1) == 0) { //linejoinの逆側のプラスマイナス
							text(LogoJoin(i-1) + "-" + NumberPlus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						} else {
							text(LogoJoin(i-1) + "-" + NumberMinus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						}
					} else {
						if (xmlData.getLine_logo(xmlData.getFlag(i)).length() == 2) {
							textSize(rate(16));
						}
						text(Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
					}
				} else {
					if (xmlData.getLine_logo(xmlData.getFlag(i)).length() == 2) {
						textSize(rate(16));
					}
					text (Logo(i) + "-" +Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
				}
				fill (0);
			}
		}




	/**
	 * Draws a row of 20 station-name images starting at station stNum, plus a logo-number label
	 * per slot. Labels are drawn in reverse order (slot 19-i) while images go forward (slot i).
	 */


		public void 	routeMapName_lastStop_out_of_range() {


			textFont(fontData.getFontN5());
			textAlign(CENTER);



			textSize(rate(20));

			fill(0,255);

			//ロゴの無い駅が続く場合の駅名画像のずらし量
			int loopBoo;
			int xmlDataPosition=0;

			// Reads stations stNum-1 through stNum+20 from xmlData. The data must hold that range,
			// and stNum-1 is only read when stNum is not 0.
			for(int i=0;i<20;i++){
				//ロゴが存在しない場合は駅名画像の位置をずらす

				// 条件
				// １　最初の行かどうか
				// ２　ロゴが「」（無記号）の場合、直前の駅のロゴも無記号か否かを確認する

				// stNum == 0 の時とstNum!=0でずらす処理が変わる

				if(stNum==0){
					// With stNum 0 there is no previous station, so the first slot is shifted by
					// rate(25) only when its own logo is empty.
					if(i==0){

							// An empty logo string marks a station without a logo. The image
							// shifts only when the previous station also has none.
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}

					}else if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i-1)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}
					}else{
							loopBoo= 0;
					}

				}else{
					if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i-1)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}
					}else{
							loopBoo= 0;
					}
				}




				//通過駅は半透明で表示
				if( xmlData.getPass(stNum+i)==1){
							// Tint stays in effect until it is reset to opaque after the image is
							// drawn.
							tint(255, 100);
				}

				//motionFlagにより駅名画像を回転して表示するかを判断する
				if(motionFlag!=0&&motionFlag!=2){
					// In rotated mode the origin is moved to the slot before rotating a quarter
					// turn, so the image is drawn at 0,0. With loopBoo the shift then runs along
					// the rotated axis.
					translate(rate3(X_GRID+28+i*56,-56),rate(Y_GRID+62));

					rotate(HALF_PI);
					if(motionNum!=0){
						if(i==0){
							// While motionNum is non-zero, the first slot is dimmed.
							tint(255, 100);
						}
					}
					image(getImage.getStNameRomaLongLineImage(stNum+i),0-loopBoo, 0, rate(274),rate(56));
					// Clears the translate and rotate so that the text drawn later is not rotated.
					resetMatrix();//画像だけを回転で処理する
					tint(255, 255);
				}else{
							if(motionNum!=0){
								if(i==0){
									tint(255, 100);
								}
							}

					 image(getImage.getStNameLongLineImage(stNum+i), rate3(X_GRID-28+i*56, 56),rate(Y_GRID+62-(loopBoo)), rate(56),rate(274));
					tint(255, 255);

				}



				//フォントカラーの変更
				fill(0,255);
				textSize(rate(20));
				// The label index runs backwards, so i==19 is the first station, stNum. It is
				// dimmed while motionNum is non-zero, as its image is.
				if( motionNum!=0 && i==19 ||xmlData.getPass(stNum+19-i)==1){
					fill(0,0,0,100);
				}

				//駅型ロゴの処理
				if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)))){
					// A fully transparent fill hides the label of a station with an empty logo.
					// The next block restores the fill when the previous station has a logo.
					fill(0,0,0,0);
				}

				if(stNum!=0){
					//ー停車切り替え処理
					if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						fill(0,0,0,255);
						if( motionNum!=0&& i==19 ||xmlData.getPass(stNum+19-i)==1){
							fill(0,0,0,100);
						}
					}
				}else{
					//ー停車切り替え処理
					if(i!=19 && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						fill(0,0,0,255);
						if( motionNum!=0&& i==19 ||xmlData.getPass(stNum+19-i)==1){
							fill(0,0,0,100);
						}
					}
				}

				if(stNum!=0){
					if(!new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						//直前の駅型状態が―型ロゴの場合
							//二文字ロゴかどうか判断
							if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
								// Two-character logos use size 16.
								textSize(rate(16));
							}
						// Label placement uses rate2 with X_GRID+(19-i)*56. Its y of Y_GRID+52
						// sits just above the images at Y_GRID+62.
						text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
					}else if (new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){


							if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
								textSize(rate(16));
							}


						//直前の駅型ロゴ処理が―の場合
						if(xmlData.getNeg(stNum+19-i-1)==0){
								// The sign from getNeg of the previous station chooses NumberPlus
								// or NumberMinus for the number that continues its logo.
								text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

						}else{
								text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
						}

					}else{
						//直前の駅とロゴ形式が異なるかどうかを判断してる
						if(Math.abs(xmlData.getFlag(stNum+19-i)-xmlData.getFlag(stNum+19-i-1))!=0){
									//ロゴが二文字かどうかを判断

									if(i==19){
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
											textSize(rate(16));
										}
										text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

									}else{
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
											textSize(rate(16));
										}
												if(xmlData.getNeg(stNum+19-i-1)==0){
														text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

												}else{
														text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
												}
										}
						}else{//ロゴ形式が等しい場合
									//ロゴが二文字かどうかを判断

											if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
												textSize(rate(16));
											}
											text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
							}
					}

				}else{
					//ロゴが二文字かどうかを判断
							if(i==19){
								if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
									textSize(rate(16));
								}
								text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

							}else{

								if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
									//直前の駅型状態が―型ロゴの場合
										//二文字ロゴかどうか判断
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
											textSize(rate(16));
										}
										//直前の駅型ロゴ処理が―の場合
										if(xmlData.getNeg(stNum+19-i-1)==0){
												text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

										}else{
												text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
										}
								} else if(!new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
									//直前の駅型状態がロゴ型、直前のロゴ字が非ロゴの場合
									//二文字ロゴかどうか判断
									if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
										textSize(rate(16));
									}
									text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

								}  else{
									//直前の駅とロゴ形式が異なるかどうかを判断してる
									if(Math.abs(xmlData.getFlag(stNum+19-i)-xmlData.getFlag(stNum+19-i-1))!=0){
												//二文字ロゴかどうか判断
												if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
													textSize(rate(16));
												}
												//直前の駅型ロゴ処理が―の場合
												if(xmlData.getNeg(stNum+19-i-1)==0){
														text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

												}else{
														text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
												}
								  }else{
											//二文字ロゴかどうか判断
											if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
												textSize(rate(16));
											}
											text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
									}
								}

							}
					}

			}
			// Restores an opaque black fill after labels that may have been drawn transparent or
			// half-transparent.
			fill(0);

		}




  
  public void routeMapName_lastStop_range()
  {
	  textFont(fontData.getFontN5());
       textAlign(CENTER);
       textSize(rate(20));
       
        fill(0);
          //number circle
          for(int k=0; k <20; k++) 
          { 
            int adjust=0;
            
            // Slots run over the last 20 stations, index getStNameSize()-20+k, so fewer than 20
            // stations gives negative indices here. A slot whose line logo is empty is raised by
            // rate(25) when it is the first of exactly 20 stations or follows another empty-logo
            // slot.
            if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+k)))){
              if(xmlData.getStNameSize()==20&&k==0)//up logo image size get adjustment
              {
                adjust=rate(25);
              }
              else if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+k-1))))
              {
                adjust=rate(25);
              }
            }
  
            if(xmlData.getPass(xmlData.getStNameSize()-20+k)==1)
            {
              tint(255, 100);
            }
            if(motionFlag==0||motionFlag==2)//kanji station name images
            {
              if(xmlData.getStNameSize()-20+k<stNum)
              {
                tint(255, 100);
              }
              
              // While motionNum is non-zero the current stop stNum also fades, not only stations
              // before it.
              if((xmlData.getStNameSize()-20+k<stNum+1)&&motionNum!=0)
              {
                tint(255, 100);
              }

              image(getImage.getStNameLongLineImage(xmlData.getStNameSize()-20+k), rate3(X_GRID-28+k*56,56), rate(Y_GRID+62-adjust), rate(56), rate(274));//stName
              
              tint(255, 255);
            }
            else
            {
              if(xmlData.getStNameSize()-20+k<stNum)
              {
                tint(255, 100);
              }
              
              if((xmlData.getStNameSize()-20+k<stNum+1)&&motionNum!=0)
              {
                tint(255, 100);
              }

              // Romaji names are drawn rotated a quarter turn, so the origin moves to the slot
              // first and resetMatrix undoes both steps before the next slot; without it every
              // later draw would inherit the rotation.
              translate(rate3(X_GRID+28+k*56,-56), rate(Y_GRID+62));
              rotate(HALF_PI);
              image(getImage.getStNameRomaLongLineImage(xmlData.getStNameSize()-20+k), 0-adjust, 0, rate(274), rate(56));//stName
              resetMatrix();
              
              tint(255, 255);
            }  
            
            fill(0,255);
            textSize(rate(20));
            // Labels are walked right to left (j = 19-k) while names go left to right, so one loop
            // fills both rows; for k=0, j=19 is the rightmost slot.
            int j=19-k;
            
            if(xmlData.getStNameSize()-20+j<stNum||xmlData.getPass(xmlData.getStNameSize()-20+j)==1)
            {
              fill(0,0,0,100);
            }
            
            if(xmlData.getStNameSize()-20+j<stNum+1&&motionNum!=0||xmlData.getPass(xmlData.getStNameSize()-20+j)==1)
            {
              fill(0,0,0,100);
            }
            
            if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j))))
            {
              fill(0,0,0,0);
            }
  
            //train change circle judge
            if(j!=19)
            {
              // At a change from a line with a logo to one without, the circle is drawn opaque
              // again and keeps the dimming rules for passed or skipped stations.
              if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)))&&!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1))))
              {
                fill(0,0,0,255);
             
                if(xmlData.getStNameSize()-20+j<stNum||xmlData.getPass(xmlData.getStNameSize()-20+j)==1)
                {
                  fill(0,0,0,100);
                }
                 
                if(xmlData.getStNameSize()-20+j<stNum+1&&motionNum!=0||xmlData.getPass(xmlData.getStNameSize()-20+j)==1)
                {
                  fill(0,0,0,100);
                }
              }
            }
            
            // Only slots whose station still lies ahead of stNum may use the line-change labels;
            // others fall to the branch below.
            if(xmlData.getStNameSize()-stNum-1>k)
            {
              //difference train number 
              if(xmlData.getFlag(xmlData.getStNameSize()-20+j)-(xmlData.getFlag(xmlData.getStNameSize()-20+j-1))!=0)
              {
                if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)))&&"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1))))
                {
                  // Two-character logos are drawn at rate(16) so the label fits the circle.
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)).length()==2){textSize(rate(16));}
                  text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
                }
                else
                {
                  if(xmlData.getNeg(xmlData.getStNameSize()-20+j-1)==0)
                  {
                    if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1)).length()==2){textSize(rate(16));}
                    text(LogoJoin(xmlData.getStNameSize()-20+j-1)+"-"+NumberPlus(xmlData.getStNameSize()-20+j-1),rate2(X_GRID+56*j), rate(Y_GRID+52));
                  }
                  else
                  {
                    text(LogoJoin(xmlData.getStNameSize()-20+j-1)+"-"+NumberMinus(xmlData.getStNameSize()-20+j-1),rate2(X_GRID+56*j), rate(Y_GRID+52));
                  }
                }
              }
              else
              {
                if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)).length()==2){textSize(rate(16));}
                text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
              }
            }
            else
            {
              if(j!=19)
              {
                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)))&&!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1))))
                {
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1)).length()==2){textSize(rate(16));}
                
                  if(xmlData.getNeg(xmlData.getStNameSize()-20+j-1)==0)
                  {
                    text(LogoJoin(xmlData.getStNameSize()-20+j-1)+"-"+NumberPlus(xmlData.getStNameSize()-20+j-1), rate2(X_GRID+56*j),rate(Y_GRID+52));
                  }
                  else
                  {
                    text(LogoJoin(xmlData.getStNameSize()-20+j-1)+"-"+NumberMinus(xmlData.getStNameSize()-20+j-1), rate2(X_GRID+56*j),rate(Y_GRID+52));
                  }
                }
                else
                {
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)).length()==2){textSize(rate(16));}
                  text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
                }
              }
              else
              {
                if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)).length()==2){textSize(rate(16));}
                text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
              }
            }
            
            fill(0);
          }
      }
  
       public void arrow()
       {
         int arrowPlus=0;
         // nstNum counts stations from stNum to the end; when under len, the arrow sits
         // (len-nstNum) slots in from the left edge.
         int nstNum=xmlData.getStNumSize()-stNum;
         
         // arrowTmp drives a cycle that picks arrow frame 4 for counts below 44 and 5 above; at 88
         // it goes back to 4, and that frame keeps arrowPlus at 0. getInfluence() moves to frames
         // 2 higher.
         arrowTmp++;
         if(arrowTmp<44){arrowPlus=4;}
         else if(arrowTmp==88){arrowTmp=4;}
         else{arrowPlus=5;}
         if(xmlData.getInfluence()!=0){arrowPlus+=2;}
         
         int len=20;
         // len is the count of visible slots, at most 20.
         if(xmlData.getStNameSize()<20){len = xmlData.getStNameSize();}
         
          if(nstNum<len)//arrow
          {
            if(motionNum==0)
            {
              image(getImage.getArrow(arrowPlus), rate3(X_GRID-24+(len-nstNum)*56,44), rate(Y_GRID-3), rate(44), rate(36));//arrow
            }
            else
            {
              image(getImage.getArrow(arrowPlus), rate3(X_GRID+(len-nstNum)*56,44), rate(Y_GRID-3), rate(44), rate(36));//arrow
            }
          }
          else
          {
            if(motionNum==0)
            {
              image(getImage.getArrow(arrowPlus), rate3(X_GRID-24,44), rate(Y_GRID-3), rate(44), rate(36));//arrow
            }
            else
            {
              image(getImage.getArrow(arrowPlus), rate3(X_GRID,44), rate(Y_GRID-3), rate(44), rate(36));//arrow
            }
          }
       }
     
      /**
       * Adds each visible station's time to routemap_time_tmp and returns the total, so callers
       * must thread the value through k in increasing order for it to add up.
       */
      public int routeMapTime(int k, int nst_name, int routemap_time_tmp)
      {     
        //station time
        fill(220);
        
        // Slot 0 never gets a time box or time.
        if(k!=0)
        {
          if(xmlData.getStNameSize()<20)
          {
            if(k>nst_name)
            {
              // Boxes and times are shown for stopping stations and the last station; k==0 never
              // holds inside k!=0.
              if(xmlData.getPass(k)==0||k==0||k==xmlData.getStNameSize()-1)
              {
                if(xmlData.getInfluence()==0)
                {
                  rect(rate2(X_GRID-19+k*56), rate(Y_GRID-37), rate(39), rate(27));//bg
                }
                else
                {
                  rect(rate3(X_GRID-20+k*56,39), rate(Y_GRID-37), rate(39), rate(27));//bg
                }
              }
            }
          }
          else if(xmlData.getStNameSize()<nst_name+20)
          { 
            if(xmlData.getStNameSize()-20+k>nst_name)
            {
              if(xmlData.getPass(xmlData.getStNameSize()-20+k)==0||xmlData.getStNameSize()-20+k==0||xmlData.getStNameSize()-20+k==xmlData.getStNameSize()-1)
              {
                if(xmlData.getInfluence()==0)
                {
                  rect(rate2(X_GRID-19+k*56), rate(Y_GRID-37), rate(39), rate(27));//bg
                }
                else
                {
                  rect(rate3(X_GRID-20+k*56,39), rate(Y_GRID-37), rate(39), rate(27));//bg
                }
              }
            }
          }
          else
          {
            if(xmlData.getPass(nst_name+k)==0||nst_name+k==0||nst_name+k==xmlData.getStNameSize()-1)
            {
              if(xmlData.getInfluence()==0)
              {
                rect(rate2(X_GRID-19+k*56), rate(Y_GRID-37), rate(39), rate(27));//bg
              }
              else
              {
                rect(rate3(X_GRID-20+k*56,39), rate(Y_GRID-37), rate(39), rate(27));//bg
              }
            }
          }
        }
        
        fill(0);
        textFont(fontData.getFontN6());
        textSize(rate(30));
        
        if(k!=0)
        {
          if(xmlData.getStNameSize()<20)
          {
            if(k>nst_name)
            {
              routemap_time_tmp=routemap_time_tmp+xmlData.getStTime(k);
              
              if(xmlData.getPass(k)==0||k==0||k==xmlData.getStNameSize()-1)
              {
                // Only two digits fit the box, so keta2 keeps total mod 100: 125 shows as 25.
                text(keta2(routemap_time_tmp),rate3(X_GRID+k*56,0), rate(Y_GRID-13));//time
              }
            }
          }
          else if(xmlData.getStNameSize()<nst_name+20)
          {
            if(xmlData.getStNameSize()-20+k>nst_name)
            {
              routemap_time_tmp=routemap_time_tmp+xmlData.getStTime(xmlData.getStNameSize()-20+k);
              
              if(xmlData.getPass(xmlData.getStNameSize()-20+k)==0||xmlData.getStNameSize()-20+k==0||xmlData.getStNameSize()-20+k==xmlData.getStNameSize()-1)
              {
                text(keta2(routemap_time_tmp),rate3(X_GRID+k*56,0), rate(Y_GRID-13));//time
              }
            }
          }
          else
          {
            routemap_time_tmp=routemap_time_tmp+xmlData.getStTime(nst_name+k);
            
            if(xmlData.getPass(nst_name+k)==0||nst_name+k==0||nst_name+k==xmlData.getStNameSize()-1)
            {
              text(keta2(routemap_time_tmp),rate3(X_GRID+k*56,0), rate(Y_GRID-13));//time
            }
          }
        }
        
        textFont(fontData.getFontNormal2());
        textSize(rate(22));
        textAlign(LEFT);
        // The unit label goes after the last visible slot, slot 19 when there are 20 or more
        // stations.
        if(motionFlag==0||motionFlag==2)//kanji mode
        {
          if(xmlData.getStNameSize()<20)
          {
            text("分",rate3(X_GRID+(xmlData.getStNameSize()-1)*56+30,21), rate(Y_GRID-13));//time
          }
          else
          {
            text("分",rate3(X_GRID+(20-1)*56+30,21), rate(Y_GRID-13));//time
          }
        }
        else if(motionFlag==1||motionFlag==3)//roman mode
        {
           if(xmlData.getStNameSize()<20)
          {
            text("min",rate3(X_GRID+(xmlData.getStNameSize()-1)*56+30,40), rate(Y_GRID-13));//time
          }
          else
          {
            text("min",rate3(X_GRID+(20-1)*56+30,40), rate(Y_GRID-13));//time
          }
        }
        // Restores CENTER so later text calls keep the alignment set in
        // routeMapName_lastStop_range.
        textAlign(CENTER);
        
        return routemap_time_tmp;
      }
  
      public int keta2(int i)
      {
        //keep the last two digits of the station time
        return i%100;
      }
      
      public int rate(int i)
      {
        //size
        return (int)(i*xmlData.getRate());
      }
      
      /**
       * Scales x, then mirrors it about getSize() when getInfluence() is non-zero; e.g. size 1280,
       * rate 1, x 107 gives 1173.
       */
      public int rate2(int i)
      {
        //size
        int k=(int)(i*xmlData.getRate());
        if(xmlData.getInfluence()!=0)
        {
          k=xmlData.getSize()-k;
        }
        return k;
      }
      
      /**
       * Like rate2 but also subtracts the scaled item width w so the mirrored item keeps its left
       * edge on the correct side: size 1280, rate 1, x 100, w 56 gives 1124.
       */
      public int rate3(int i,int w)
      {
        //reverse axis
        int k=(int)(i*xmlData.getRate());
        if(xmlData.getInfluence()!=0)
        {
          k=xmlData.getSize()-k-(int)(w*xmlData.getRate());
        }
        return k;
      }
      
      public void reverseImage(PImage img, int x, int y, int w, int h)
      {
        //reverse axis "Image"
        if(xmlData.getInfluence()==0)
        {
          image(img,rate(x), rate(y), rate(w), rate(h));
        }
        else
        {
          // When mirrored, w and x trade roles, both passed through rate2.
          image(img,rate2(w), rate(y), rate2(x), rate(h));//size
        }
      }
      
      //get station number
      public String Number(int number)
      {
        String tmp;
        // getNumber gives -1 when no override is set, so the running station number getStNum is
        // used; nf pads to two digits, 5 becomes "05".
        if(xmlData.getNumber(number)!=-1)
        {
          tmp=nf(xmlData.getNumber(number),2);
        }
        else
        {
          tmp=nf(xmlData.getStNum(number),2);
        }
        return tmp;
      }

      //get station number "+"
      public String NumberPlus(int number)
      {        
        String tmp;
        // An override on the next station wins; otherwise this station's number plus one.
        if(xmlData.getNumber(number+1)!=-1)//if nst_num is deffarent station number
        {
          tmp=nf(xmlData.getNumber(number+1),2);
        }
        else
        {
          tmp=nf(xmlData.getStNum(number)+1,2);
        }
        return tmp;
      }
      
      //get station number "-"
      public String NumberMinus(int number)
      {
        String tmp;
        if(xmlData.getNumber(number+1)!=-1)//if nst_num is deffarent station number
        {
          tmp=nf(xmlData.getNumber(number+1),2);
        }
        else
        {
          // Same as NumberPlus but steps down for lines numbered in the opposite direction.
          tmp=nf(xmlData.getStNum(number)-1,2);
        }
        return tmp;
      }    
      //station logo if set, otherwise line logo
      public String Logo(int num)
      {
        String str;
        
        if ("".equals(xmlData.getStLogo(num)))
        {
          str =  xmlData.getLine_logo(xmlData.getFlag(num));
        }
        else
        {
          str = xmlData.getStLogo(num);
        }
        
        return str;
      }
      
      //next station logo if set, otherwise line logo "+"
      public String LogoJoin(int num)
      {
        String str;
        
        // The logo is taken from the next station but the fallback uses this station's line.
        if("".equals(xmlData.getStLogo(num+1)))
        {
          str =  xmlData.getLine_logo(xmlData.getFlag(num ));
        }
        else
        {
            str = xmlData.getStLogo(num+1);
        }
        
        return str;
      }
}
  
  class makeImage{
    private int timeSum=0;
    PGraphics alpha;

		public void create() {
			// Each step below sets its own font before drawing; the order only matters for which
			// font is current when a step draws.
			fill(0);
			smooth();

			textFont(fontData.getFont6());
			destination();

			textFont(fontData.getFontE4());
			destinationRoma();

			textFont(fontData.getFont());
			createStationName();
			createStationNameKana();
			textFont(fontData.getFontE());
			createStationNameRoma();

			fill(0);

			textFont(fontData.getFont2());
			createStationNameLine();
			textFont(fontData.getFontE2());
			createStationNameRomaLine();

			textFont(fontData.getFont3());
			createTrName();
			textFont(fontData.getFontE3());
			createTrNameRoma();

			createTrNameTypeA();
			createTrNameTypeB();

			textFont(fontData.getFont6());
			createType();
			textFont(fontData.getFontE4());
			createTypeRoma();

			textFont(fontData.getFont2());
			createTrNameCar();
			textFont(fontData.getFontE9());
			createTrNameRomaCar();

			textFont(fontData.getFont10());
			createStationNameLongLine();
			textFont(fontData.getFontE10());
			createStationNameRomaLongLine();
		}

		public void gyou() {
			for (int i = 0; i < xmlData.getTrNameSize(); i++) {
				// Adds one flag per train name, so calling this twice appends a second set rather
				// than replacing the first.
				if ("".equals(xmlData.getTrStName(i))) {
					xmlData.addTrNameFlag(0);
				} else {
					xmlData.addTrNameFlag(1);
				}
				// A comma in the romanized name marks it as split, giving flag 1.
				if (xmlData.getTrNameRoma(i).indexOf(",") < 0) {
					xmlData.addTrNameRomaFlag(0);
				} else {
					xmlData.addTrNameRomaFlag(1);
				}
			}
		}

		public void createStationTime() {
			int stTime = 0;

			final int px = rate(75);
			textSize(rate(56));

			for (int i = 0; i < xmlData.getStTimeSize(); i++) {
				// 前の駅までの所要時間を積算する
				if (0 == i)
					timeSum = 0;
				else
					timeSum = xmlData.getStTime(i-1) + timeSum;
				
				String stTimeString=String.valueOf(timeSum);

				// The canvas stays at least px wide, so short times are centered and longer ones
				// widen the image to the text instead of being clipped.
				size(
						px <= textWidth(stTimeString) ? 
								(int) textWidth(stTimeString) : px,
								rate(48)
							);

				background(255);
				if (textWidth(stTimeString) < px)
					text(stTimeString, (px - textWidth(stTimeString)) / 2.0f,
							rate(44));
				else
					text(stTimeString, 0f, rate(44));
				save("data/data/stationTime" + i + ".png");
			}
		}

		public void destination() {
			int textWidth = 0;
			final int maxPX = rate(326);
			int px = 0;
			int blockNum = 0;
			for (int i = 0; i < xmlData.getDestinationSize(); i++) {
				// Full-width spaces and "ゆき" are removed first, so the two- and three-character
				// spacing below is applied to the bare place name.
				String destination = xmlData.getDestination(i).replaceAll("　", "").replaceAll("ゆき", "");
				if (destination.length() == 2)
					destination = destination.substring(0, 1) + "　　" + destination.substring(1, 2);
				else if (destination.length() == 3)
					destination = destination.substring(0, 1) + " " + destination.substring(1, 2) + " " + destination.substring(2, 3);
				textSize(rate(58));

				// Names that fit are centered on a fixed-width canvas at px 163; wider names set
				// the canvas width and draw left-aligned from 0.
				if (textWidth(destination) <= maxPX) {
					textWidth = maxPX;
					px = 163;
					textAlign(CENTER);
				} else {
					textWidth = (int) textWidth(destination);
					px = 0;
					textAlign(LEFT);
				}
				size(textWidth, rate(65));
				for (int p = 0; p < xmlData.type.size(); p++) {
					background(xmlData.getL_r(p), xmlData.getL_g(p), xmlData.getL_b(p));
					// 暗い背景では黒く縁取りしてから白文字で描く
					if (127 > (xmlData.getL_r(p) + xmlData.getL_g(p)
							+ xmlData.getL_b(p)) / 3) {
						// Eight black copies offset by two pixels around the baseline form the
						// outline, and the white fill set afterwards is used by the final draw at
						// the centre.
						fill(0);
						text(destination, px - 2, rate(53));
						text(destination, px, rate(53));
						text(destination, px + 2, rate(53));

						text(destination, px + 2, rate(55));
						text(destination, px + 2, rate(57));
						text(destination, px, rate(57));
						text(destination, px - 2, rate(57));
						text(destination, px - 2, rate(55));
						fill(255);

					} else {
						fill(0);

					}
					text(destination, px, rate(55));
					// blockNum counts across both loops, so files run destination × line colour,
					// e.g. two destinations and three colours give destination0 to destination5.
					save("data/data/destination" + blockNum + ".png");
					println(datalog("create_D", "create", "D_block[" + String.valueOf(p) + "]"));
					blockNum++;
				}

			}
			// Alignment is reset so later drawing methods start from LEFT.
			textAlign(LEFT);
		}

		public void destinationRoma() {
			int textWidth = 0;
			final int maxPX = rate(306);
			int px = 0;
			int blockNum = 0;
			for (int i = 0; i < xmlData.getDestinationSize(); i++) {
				String destination_eng = xmlData.getDestinationEng(i);
				textSize(rate(72));
				if (textWidth(destination_eng) <= maxPX) {
					textWidth = maxPX;
					px = 153;
					textAlign(CENTER);
				} else {
					textWidth = (int) textWidth(destination_eng);
					px = 0;
					textAlign(LEFT);
				}
				size(textWidth, rate(67));
				for (int p = 0; p < xmlData.type.size(); p++) {
					background(xmlData.getL_r(p), xmlData.getL_g(p), xmlData.getL_b(p));
					// 暗い背景では黒く縁取りしてから白文字で描く
					if (127 > (xmlData.getL_r(p) + xmlData.getL_g(p)
							+ xmlData.getL_b(p)) / 3) {
						fill(0);
						text(destination_eng, px - 3, rate(48));
						text(destination_eng, px, rate(48));
						text(destination_eng, px + 2, rate(48));

						text(destination_eng, px + 2, rate(50));
						text(destination_eng, px + 2, rate(52));
						text(destination_eng, px, rate(52));
						text(destination_eng, px - 3, rate(52));
						text(destination_eng, px - 3, rate(50));
						fill(255);

					} else {
						fill(0);

					}
					text(destination_eng, px, rate(50));
					save("data/data/destinationEng" + blockNum + ".png");
					println(datalog("create_DE", "create", "DE_block[" + String.valueOf(p) + "]"));
					blockNum++;
				}

			}

			textAlign(LEFT);
		}

		public void createType() {
			int textWidth = 0;
			final int maxPX = rate(243);
			textSize(rate(58));

			for (int i = 0; i < xmlData.type.size(); i++) {
				String type = xmlData.getType(i);
				
				if (textWidth(type) <= maxPX) {
					// A non-negative getTypeImg value narrows the canvas by rate(59), and centred
					// text moves from rate(121) to rate(92).
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59)) {
							textWidth = maxPX - rate(59);
						} else {
							textWidth = (int) textWidth(type);
						}
					} else {
						textWidth = maxPX;
					}
				} else {
					textWidth = (int) textWidth(type);
				}

				size(textWidth, rate(65));

				alpha = createGraphics(textWidth, rate(65));
				alpha.beginDraw();
				alpha.textFont(fontData.getFont6());
				alpha.textSize(rate(58));
				// Uses a strict < while the width choice above uses <=, so text exactly maxPX wide
				// gets a maxPX canvas but is drawn left-aligned.
				if (textWidth(type) < maxPX) {
					alpha.textAlign(CENTER);
					if (xmlData.getTypeImg(i)>= 0) {
						if (textWidth(type) <= maxPX - rate(59))
							alpha.text(type, rate(92), rate(56));
						else {
							alpha.textAlign(LEFT);
							alpha.text(type, 0f, rate(56));
						}
					} else
						alpha.text(type, rate(121), rate(56));
					alpha.textAlign(LEFT);
				} else {
					alpha.textAlign(LEFT);
					alpha.text(type, 0f, rate(56));
				}
				alpha.endDraw();
				image(alpha, 0, 0);
				// The offscreen buffer is saved instead of the main window, so each file holds
				// only this entry's text.
				alpha.save("data/data/type" + i + ".png");

				println(datalog("create_T", "create", "T_block[" + String.valueOf(i) + "]"));
			}
		}

		public void createTypeRoma() {
			int textWidth = 0;
			final int maxPX = rate(243);
			textSize(rate(72));

			// Indexes getTypeImg with the typeRoma index, so typeRoma must not be longer than the
			// list getTypeImg reads.
			for (int i = 0; i < xmlData.typeRoma.size(); i++) {
				String type = (xmlData.getTypeRoma(i));

				if (textWidth(type) <= maxPX) {
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59)) {
							textWidth = maxPX - rate(59);
						} else {
							textWidth = (int) textWidth(type);
						}
					} else {
						textWidth = maxPX;
					}
				} else {
					textWidth = (int) textWidth(type);
				}

				size(textWidth, rate(65));

				alpha = createGraphics(textWidth, rate(65));
				alpha.beginDraw();
				alpha.textFont(fontData.getFontE4());
				alpha.textSize(rate(72));

				if (textWidth(type) < maxPX) {
					alpha.textAlign(CENTER);
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59))
							alpha.text(type, rate(92), rate(56));
						else {
							alpha.textAlign(LEFT);
							alpha.text(type, 0f, rate(56));
						}
					} else
						alpha.text(type, rate(121), rate(56));
					alpha.textAlign(LEFT);
				} else {
					alpha.textAlign(LEFT);
					alpha.text(type, 0f, rate(56));
				}
				alpha.endDraw();
				image(alpha, 0, 0);
				alpha.save("data/data/typeRoma" + i + ".png");
				println(datalog("create_TR", "create", "TR_block[" + String.valueOf(i) + "]"));

			}
		}

		public void createStationName() {

			int tX;
			final int maxPX = rate(740);
			int px = 0;
			textSize(rate(120));
			int CNum = 0;

			for (int i = 0; i < xmlData.getStNameSize(); i++) {
				boolean flag = false;

				String name = xmlData.getStName(i).replaceAll("、", "");
				tX = (maxPX <= textWidth(name)) ? 
						(int) textWidth(name)
						: maxPX;
				
				size(tX, rate(120));

				// 路線が切り替わる駅では前の路線の配色でも画像を作る
				flag = xmlData.getFlag(i) != 0
						&& xmlData.getFlag(i-1) != xmlData
						.getFlag(i);

				if (!flag) {
					// Line_marc 2 forces black with white text and ignores the line's B_ colours
					// and B_flag.
					if(xmlData.getLine_marc(xmlData.getFlag(i))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)),
								xmlData.getB_g(xmlData.getFlag(i)),
								xmlData.getB_b(xmlData.getFlag(i)));

						// B_flag 0 means dark text on the line colour; any other value gives white
						// text.
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i)))
							fill(0);
						else
							fill(255);
					}

					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					save("data/data/stationName" + i + ".png");
				} else {

					if(xmlData.getLine_marc(xmlData.getFlag(i-1))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(
								xmlData.getFlag(i-1)),
								xmlData.getB_g(
										xmlData.getFlag(i-1)),
										xmlData.getB_b(
												xmlData.getFlag(i-1)));
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i-1)))
							fill(0);
						else
							fill(255);
					}


					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					CNum++;

					// CNum is bumped before saving, so the transition images are numbered from
					// stationNameC1 upward, while the normal image for the same station still goes
					// to stationName<i>.
					save("data/data/stationNameC" + CNum + ".png");

					if(xmlData.getLine_marc(xmlData.getFlag(i))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(
								xmlData.getFlag(i)),
								xmlData.getB_g(
										xmlData.getFlag(i)),
										xmlData.getB_b(
												xmlData.getFlag(i)));
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i)))
							fill(0);
						else
							fill(255);
					}

					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					save("data/data/stationName" + i + ".png");
				}
				println(datalog("create_SN", "create", "SN_block[" + String.valueOf(i) + "]"));

			}

		}

	
	/**
	 * Renders one PNG per XML entry, resizing the sketch before each draw and saving under
	 * data/data/ with the entry index in the name, so image i always matches entry i.
	 */

		//駅の名前のかな表示の画像を作る
		public void createStationNameKana(){
			int buf = 0;
			//横の設定
			int Sx = rate(740);
			//継続駅の画像の番号
			int harf_cut = 0;
			int cont_cut_count = 0;

			textSize(rate(120));

			for(int i = 0; i < xmlData.getStNameKanaSize(); i++){
				boolean cont_flag = false;
				String str_data = xmlData.getStNameKana(i);
				int Sx_r_d = Sx;

				// The canvas is never narrower than Sx; longer text widens it to the text width,
				// and the text is then drawn from x = 0 with no centering.
				if(textWidth(xmlData.getStNameKana(i)) <= Sx){
					Sx_r_d = Sx;
				}else{
					Sx_r_d = (int)textWidth(xmlData.getStNameKana(i));
				}
				// size() is called inside the loop, so every entry gets its own canvas size and
				// background() must follow it.
				size(Sx_r_d, rate(120));
				//フラグと前のフラグが違かったら継続駅処理をする
				if(xmlData.getFlag(i) != 0 && xmlData.getFlag(i - 1) != xmlData.getFlag(i)){
					cont_flag = true;
				}

				if(cont_flag == false){
					//背景の色をフラグによって変える
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						//フォントの色を設定する
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					//文字列の横中央
					if(textWidth(str_data) < Sx){
						// Centering uses Sx, not the canvas width, which is correct only while the
						// text fits; for example, Sx 740 and width 500 give x 120.
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					save("data/data/stationNameKana" + i + ".png");

				}else{
					//前のフラグの色で継続駅用の画像を作る
					if(xmlData.getLine_marc(xmlData.getFlag(i - 1)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i - 1)), xmlData.getB_g(xmlData.getFlag(i - 1)), xmlData.getB_b(xmlData.getFlag(i - 1)));
						if(xmlData.getB_flag(xmlData.getFlag(i - 1)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					if(textWidth(str_data) < Sx){
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					// Continuation images are numbered by a separate counter starting at 1, so
					// stationNameKanaC1 is the first boundary, not station 1.
					harf_cut++;
					save("data/data/stationNameKanaC" + harf_cut + ".png");

					// The same canvas is redrawn in the entry's own colors, so the normal
					// stationNameKana image still exists for a continuation entry.
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}

					if(textWidth(str_data) < Sx){
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					save("data/data/stationNameKana" + i + ".png");

				}
				//buildup用のlog

			println(datalog("create_SNK" , "create" , "SNK_block[" + String.valueOf(i) + "]"));
			
			}
			
		}
		//駅の名前のローマ字表示の画像を作る
		public void createStationNameRoma(){
			int buf = 0;
			//横の設定
			int Sx = rate(740);
			//縦の設定
			int Sy = rate(95);
			//継続駅の画像の番号
			int harf_cut = 0;
			int cont_cut_count = 0;

			textSize(rate(144));

			for(int i = 0; i < xmlData.getStNameRomaSize(); i++){
				boolean cont_flag = false;
				// Commas mark a line break in the romanized name; this single-line image removes
				// them entirely rather than replacing them with spaces.
				String resultIn = xmlData.getStNameRoma(i).replaceAll(",", "");
				int Sx_r_d = Sx;

				if(textWidth(resultIn) <= Sx){
					Sx_r_d = Sx;
				}else{
					Sx_r_d = (int)textWidth(resultIn);
				}
				size(Sx_r_d, rate(124));
				//フラグと前のフラグが違かったら継続駅処理をする
				if(xmlData.getFlag(i) != 0 && xmlData.getFlag(i - 1) != xmlData.getFlag(i)){
					cont_flag = true;
				}

				if(cont_flag == false){
					//背景の色をフラグによって変える
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						//フォントの色を設定する
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					//文字列の横中央
					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					save("data/data/stationNameRoma" + i + ".png");

				}else{
					//前のフラグの色で継続駅用の画像を作る
					if(xmlData.getLine_marc(xmlData.getFlag(i - 1)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i - 1)), xmlData.getB_g(xmlData.getFlag(i - 1)), xmlData.getB_b(xmlData.getFlag(i - 1)));
						if(xmlData.getB_flag(xmlData.getFlag(i - 1)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					harf_cut++;
					save("data/data/stationNameRomaC" + harf_cut + ".png");

					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}

					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					save("data/data/stationNameRoma" + i + ".png");

				}
				//buildup用のlog
				println(datalog("create_SNR" , "create" , "SNR_block[" + String.valueOf(i) + "]"));

			}

		}
		
		//駅名の漢字を縦書きにした画像を作る
		public void createStationNameLine(){
			int buf = 0;
			//縦の長さ
			int dx;
			int Line_width = rate(200);

			textSize(rate(52));
			String[] strElements;
			for(int i = 0; i < xmlData.getStNameSize(); i++){
				//「、」で区切られているかで処理を分ける
				if(xmlData.getStName(i).indexOf("、") >= 0){
					String[] sc = split(xmlData.getStName(i), "、");
					//縦の長さを決める
					if(rate(sc[0].length() * 50) <= Line_width && rate(sc[1].length() * 50) <= Line_width){
						dx = Line_width;
					}else{
						// The column to measure is chosen by textWidth, but the height comes from
						// character count, so these can disagree for mixed-width text.
						if(textWidth(sc[0]) < textWidth(sc[1])){
							dx = rate(sc[1].length() * 50) + rate(2);
						}else{
							dx = rate(sc[0].length() * 50) + rate(2);
						}
					}
					size(rate(110), dx);
					background(255);

					char[] str = new char[sc[0].length()];
					for(int j = 0; j < str.length; j++){
						str[j] = sc[0].charAt(j);
					}
					strElements = new String[str.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str[j]);
					}

					// One character per line makes Processing stack the glyphs vertically.
					String cs = join(strElements, "\n");

					char[] str_r = new char[sc[1].length()];
					for(int j = 0; j < str_r.length; j++){
						str_r[j] = sc[1].charAt(j);
					}
					strElements = new String[str_r.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str_r[j]);
					}

					String cs_r = join(strElements, "\n");

					//縦書き用に記号を置き換える
					String conv = cs.replaceAll("＜" , "∧");
					String conv_r = conv.replaceAll("＞" , "∨");
					String con = conv_r.replaceAll("〈" , "∧");
					String con_r = con.replaceAll("〉" , "∨");
					String convter = con_r.replaceAll("ー" , "｜");

					String conv_l = cs_r.replaceAll("＜" , "∧");
					String conv_r_l = conv_l.replaceAll("＞" , "∨");
					String con_l = conv_r_l.replaceAll("〈" , "∧");
					String con_r_l = con_l.replaceAll("〉" , "∨");
					String convter_l = con_r_l.replaceAll("ー" , "｜");

					textLeading(rate(50));
					// The first part is drawn in the right column at x 55 and the second in the
					// left at x 3, following vertical reading order.
					text(convter, rate(55), rate(46));
					text(convter_l, rate(3), rate(46));
				}else{
					//縦の長さを決める
					if(rate(xmlData.getStName(i).length() * 50) <= Line_width){
						dx = Line_width;
					}else{
						dx = rate(xmlData.getStName(i).length() * 50) + rate(2);
					}
					size(rate(110), dx);
					background(255);

					char[] str = new char[xmlData.getStName(i).length()];
					for(int j = 0; j < str.length; j++){
						str[j] = xmlData.getStName(i).charAt(j);
					}
					strElements = new String[str.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str[j]);
					}
					String cs = join(strElements, "\n");
					//縦書き用に記号を置き換える
					String conv = cs.replaceAll("＜" , "∧");
					String conv_r = conv.replaceAll("＞" , "∨");
					String con = conv_r.replaceAll("〈" , "∧");
					String con_r = con.replaceAll("〉" , "∨");
					String convter = con_r.replaceAll("ー" , "｜");

					textLeading(rate(50));
					text(convter, rate(30), rate(46));
				}
				save("data/data/stationNameLine" + i + ".png");
				println(datalog("create_SNL" , "create" , "SNL_block[" + String.valueOf(i) + "]"));

			}
			
		}
		//駅名のローマ字を路線表示用の画像にする
		public void createStationNameRomaLine(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(200);

			textSize(rate(54));
			for(int i = 0; i < xmlData.getStNameRomaSize(); i++){
				//「,」で区切られているかで処理を分ける
				if(xmlData.getStNameRoma(i).indexOf(",") >= 0){
					String[] sc = split(xmlData.getStNameRoma(i), ",");
					//横の決定
					if(textWidth(sc[0]) <= Line_width && textWidth(sc[1]) <= Line_width){
						dx = Line_width;
					}else{
						if(textWidth(sc[0]) < textWidth(sc[1])){
							dx = (int)textWidth(sc[1]);
						}else{
							dx = (int)textWidth(sc[0]);
						}
					}
					size(dx, rate(110));
					background(255);

					text(sc[0], 0, rate(42));

					//2行目が幅に収まるときは右寄せにする
					if(textWidth(sc[1]) <= Line_width){
						textAlign(RIGHT);
						// Under RIGHT alignment x is the right edge; dx is already scaled.
						text(sc[1], dx, rate(94));
						textAlign(LEFT);
					}else{
						text(sc[1], 0, rate(94));
					}
				//引数1つのものの処理
				}else{
					//横の決定
					if(textWidth(xmlData.getStNameRoma(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getStNameRoma(i));
					}
					size(dx, rate(110));
					background(255);
					text(xmlData.getStNameRoma(i), 0, rate(68));
				}
				save("data/data/stationNameRomaLine" + i + ".png");
				//出来たものをlogに書き込む
				println(datalog("create_SNRL" , "create" , "SNRL_block[" + String.valueOf(i) + "]"));

			}
			
		}
		public void createTrName(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(104);

			textSize(rate(18));
			for(int i = 0; i < xmlData.getTrNameSize(); i++){
				// An empty TrStName selects the one-line layout. The flag added here records which
				// layout each image uses, one per entry in loop order.
				if("".equals(xmlData.getTrStName(i))){
					//横の決定
					if(textWidth(xmlData.getTrName(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getTrName(i));
					}
					size(dx, rate(30));
					background(255);
					//テキストの位置
					text(xmlData.getTrName(i), 0, rate(21));
					// addTrNameFlag appends one entry on every call, so calling this method twice
					// adds the flags twice.
					xmlData.addTrNameFlag(0);
				}else{
					String first = xmlData.getTrName(i);
					String second = xmlData.getTrStName(i);
					String second_b = "［" + second + "］";
					//横の決定
					if(textWidth(first) <= Line_width && textWidth(second_b) <= Line_width){
							dx = Line_width;
					}else{
						if(textWidth(first) < textWidth(second_b)){
							dx = (int)textWidth(second_b);
						}else{
							dx = (int)textWidth(first);
						}
					}
					size(dx, rate(37));
					background(255);
					//テキストの位置
					text(first, 0, rate(18));
					//縮小
					textSize(rate(16));
					//テキストの位置
					text(second_b, 0, rate(34));
					//縮小を元に戻す
					textSize(rate(18));
					xmlData.addTrNameFlag(1);
				}
				save("data/data/trName" + i + ".png");
				println(datalog("create_TN" , "create" , "TN_block[" + String.valueOf(i) + "]"));
			}
			
		}
		public void createTrNameRoma(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(104);

			textSize(rate(20));
			for(int i = 0; i < xmlData.getTrNameSize(); i++){
				// A comma in the romanized train name selects the two-line layout;
				// addTrNameRomaFlag records this choice the same way as the kana flag.
				if(xmlData.getTrNameRoma(i).indexOf(",") < 0){
					//横の決定
					if(textWidth(xmlData.getTrNameRoma(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getTrNameRoma(i));
					}
					size(dx, rate(30));
					background(255);
					//テキストの位置
					text(xmlData.getTrNameRoma(i), 0, rate(21));

					xmlData.addTrNameRomaFlag(0);
				}else{
					String[] names = split(xmlData.getTrNameRoma(i) ,",");
					//横の決定
					if(textWidth(names[0]) <= Line_width && textWidth(names[1]) <= Line_width){
							dx = Line_width;
					}else{
						if(textWidth(names[0]) < textWidth(names[1])){
							dx = (int)textWidth(names[1]);
						}else{
							dx = (int)textWidth(names[0]);
						}
					}
					size(dx, rate(37));
					background(255);
					//テキストの位置
					text(names[0], 0, rate(18));

					//2行目が幅に収まるときは右寄せにする
					if(textWidth(names[1]) <= Line_width){
						textAlign(RIGHT);
						text(names[1], dx, rate(35));
						textAlign(LEFT);
					}else{
						text(names[1], 0, rate(35));
					}
					xmlData.addTrNameRomaFlag(1);
				}
				save("data/data/trNameRoma" + i + ".png");
				println(datalog("create_TNR" , "create" , "TNR_block[" + String.valueOf(i) + "]"));
			}

		}
		public void createTrNameTypeA(){
			int buf = 0;

			String cs = "";
			for(int i = 0; i < xmlData.trName.size(); i++){
				//列車名と英字名の長い方に幅を合わせる
				textFont(fontData.getFont2());
				textSize(rate(52));
				int width = (int)textWidth(xmlData.getTrName(i));
				textFont(fontData.getFontE8());
				textSize(rate(40));
				// Commas become spaces here, so this name stays on one line, unlike the
				// comma-split layouts above.
				cs = xmlData.getTrNameRoma(i).replaceAll("," , " ");
				if(width < (int)textWidth(cs)){
					width = (int)textWidth(cs);
				}
				// Width has no minimum and equals the wider of the two texts, truncated to an int.
				size(width , rate(90));
				background(255);
				
				textFont(fontData.getFont2());
				textSize(rate(52));
				text(xmlData.getTrName(i) , 0 , rate(46));

				textFont(fontData.getFontE8());
				textSize(rate(40));
				text(cs, 0 , rate(80));
				save("data/data/trNameInfo" + i + ".png");
				println(datalog("create_TNI" , "create" , "TNI_block[" + String.valueOf(i) + "]"));

			}
		}

		public void createTrNameTypeB()
		{
			for( int i=0; i<xmlData.trStName.size(); i++ )
			{
				textFont( fontData.getFont10() );
				textSize( rate(36) );
				// The width is measured with the same font and size used to draw each line. The
				// image width is the wider of the two lines.
				int w1 = ( int ) textWidth( xmlData.getTrStName( i ) );
				textFont( fontData.getFontE9() );
				textSize( rate(28) );
				int w2 = ( int ) textWidth( xmlData.getTrStNameRoma( i ) );
				if ( w1 < w2 ) w1 = w2;
				int height = rate(90);
				// size() is called again on every pass, so each name is saved as its own image at
				// its own size.
				size( w1, height );
				background( 255 );
				textFont( fontData.getFont10() );
				textSize( rate(36) );
				text( xmlData.getTrStName( i ), 0, rate(46) );
				textFont( fontData.getFontE9() );
				textSize( rate(28) );
				text( xmlData.getTrStNameRoma( i ), 0, rate(71) );
				save( "data/data/trNameStaInfo" + i + ".png" );
				println( datalog( "create_TNSI", "create", "TNSI_block[" + i + "]" ) );
			}
		}
		
		public void createTrNameCar()
		{
			int width, height = rate(41);
			width = rate(104);
			textSize( rate(44) );
			for( int i=0; i<xmlData.getTrNameSize(); i++ )
			{
				if ( textWidth( xmlData.getTrName( i ) ) <= rate(104) ) 
				{
					width = rate(104);
				}
				else 
				{
					width = ( int ) textWidth( xmlData.getTrName( i ) );
				}
				size( width, height );
				background( 255 );
				text( xmlData.getTrName( i ), 0, rate(38) );
				save( "data/data/trNameCar" + i + ".png" );
				println( datalog( "create_TN", "create", "TNC_block[" + i + "]" ) );
			}
			
		}
		
		public void createTrNameRomaCar()
		{
			int width, height = rate(25);
			width = rate(104);
			textSize( rate(28) );
			for( int i=0; i<xmlData.getTrNameSize(); i++ )
			{
				if ( textWidth( xmlData.getTrNameRoma( i ) ) <= rate(104) ) 
				{
					width = rate(104);
				}
				else 
				{
					width = ( int ) textWidth( xmlData.getTrNameRoma( i ) );
				}
				// Commas become spaces only after the width is measured. This is a one-for-one
				// swap, so the string length stays the same.
				String trNameRoma = xmlData.getTrNameRoma( i ).replaceAll( ",", " " );
				size( width, height );
				background( 255 );
				text( trNameRoma, 0, rate(18) );
				save( "data/data/trNameRomaCar" + i + ".png" );
				println( datalog( "create_TN", "create", "TNRC_block[" + i + "]" ) );
			}
		}
		
		public void createStationNameLongLine()
		{
			int width = rate(56), height = rate(274);
			String stationName = "";
			textSize( rate(36) );
			for( int i=0; i<xmlData.getStNameSize(); i++ )
			{
				stationName = xmlData.getStName( i ).replaceAll( "、", "" );
				// Each character takes 34 units of height, which matches the textLeading below.
				// Ten characters give 340, which is more than 274, so the height becomes rate(340)
				// + rate(2).
				if ( rate(stationName.length() * 34 ) <= rate(274) )
				{
					height = rate(274);
				}
				else 
				{
					height = rate(stationName.length() * 34 ) + rate(2);
				}
				size( width, height );
				background( 255 );
				// The name is split into one character per line so that it draws vertically down
				// the 56-unit-wide image.
				String[] temp = new String[ stationName.length() ];
				for( int j = 0; j < stationName.length(); j++ )
				{
					temp[j] = String.valueOf( stationName.charAt( j ) );
				}
				// Brackets and the long-vowel mark are swapped for vertical forms, because the
				// characters are stacked top to bottom.
				String tempstring = join( temp, "\n" ).replaceAll( "＜", "∧" ).replaceAll( "＞", "∨" ).replaceAll( "〈", "∧" ).replaceAll( "〉", "∨" ).replaceAll( "ー", "｜" );
				textLeading( rate(34) );
				text( tempstring, rate(10), rate(32) );
				
				save( "data/data/stationNameLongLine" + i + ".png" );
				println( datalog( "create_SNLL", "create", "SNLL_block[" + i + "]" ) );
			}
		}
		
		public void createStationNameRomaLongLine()
		{
			int width, height = rate(56);
			width = rate(274);
			String stationName = "";
			textSize( rate(38) );
			for( int i=0; i<xmlData.getStNameRomaSize(); i++ )
			{
				stationName = xmlData.getStNameRoma( i ).replaceAll( ",", "" );
				if ( textWidth( stationName ) <= rate(274) )
				{
					width = rate(274);
				}
				else 
				{
					width = ( int ) textWidth( stationName );
				}
				size( width, height );
				background( 255 );
				text( stationName, 0, rate(37) );
				save( "data/data/stationNameRomaLongLine" + i + ".png" );
				println( datalog( "create_SNRLL", "create", "SNRLL_block[" + i + "]" ) );
			}
		}
		
		public int rate( int i )
		{
			// The scaled value is truncated toward zero. For example, with a rate of 0.5, rate(36)
			// gives 18 and rate(41) gives 20.
			return ( int )( i * xmlData.getRate() );
		}
		
		public String datalog( String name, String type, String data )
		{
			String n = name, t = type;
			// The name is padded to 24 characters and the type to 6 so that log columns line up.
			// Longer values are left as they are.
			while ( n.length() < 24 )
			{
				n = n + " ";
			}
			while ( t.length() < 6 )
			{
				t = t + " ";
			}
			return "[" + year() + "/" + month() + "/" + day() + " " + nf( hour(), 2 ) + ":" + nf( minute(), 2 ) + ":" + nf( second(), 2 ) + "] [" + n + "] [" + t + "] " + data;
		}
}
	
	class motion
	{
		/**
		 * These fields keep their values between calls, and that carries the animation state from
		 * frame to frame.
		 */
		int x=0, x2=0, y=0, y2=0, time=0, alpha=0, alpha2=0, alpha3=0;
		float y3=0, size=0, size2=0, size3=0, size4=0, size5=0, size6=0, size7=0;
		/**
		 * Passing true resets the animation and returns false. The caller should feed the return
		 * value back on later calls so that the reset happens only once.
		 */
		public boolean trainQuick( boolean reset )
		{
			if ( reset == true )
			{
				alpha = 0;
				alpha2 = 0;
				alpha3= 0;
				time = 0;
				size = 0;
				reset = false;
			}
			
			image( getImage.getMback(), -5, rate(399), rate(1300), rate(60) );
			textFont( fontData.getFont13() );
			textSize( rate(116) );
			fill( 255, 0, 0, 60 );
			// The mirror, translate and rotate draw the warning text as an upside-down reflection
			// that moves with size. resetMatrix then clears this for the drawing that follows.
			scale( -1, 1 );
			translate( rate(-640), rate(444+(int)size) );
			rotate( PI );
			text( "電車の揺れにご注意!", rate(0), rate(0) );
			scale( -1, 1 );
			resetMatrix();
			
			image( getImage.getWback(), -5, rate(480), rate(1300), rate(60) );
			fill( 255 );
			rect( -5, rate(540), rate(1300), rate(190) );
			tint( 255, alpha2 );
			image( getImage.getLogo7(), rate(413), rate(150), rate(454), rate(398) );
			tint( 255, 255 );
			fill( 255, 0, 0, alpha );
			text( "電車の揺れにご注意!", rate(640), rate(424-(int)size) );
			textAlign( LEFT );
			textFont( fontData.getFont2() );
			textSize( rate(52) );
			fill( 0, alpha3 );
			text( "これから先は、カーブが多く電車が揺れますので", rate(140), rate(370) );
			text( "ご注意ください。", rate(140), rate(445) );
			textFont( fontData.getFontE2() );
			textSize( rate(54) );
			fill( 47, 44, 195, alpha3 );
			text( "The train may rock due to curves on the way,", rate(140), rate(530) );
			text( "Please beware.", rate(140), rate(585) );
			textAlign( CENTER );
			image( getImage.getLogo8(), -5, rate(0), rate(1300), rate(64) );
			image( getImage.getLogo9(), -5, rate(656), rate(1300), rate(64) );
			
			// アニメ部分
			if ( alpha < 255 ) alpha += 10;
			else 
			{
				if ( time < 30 ) time++;
				else 
				{
					// size grows toward 200 in shrinking steps so the motion slows as it ends.
					// alpha2 rises by 4 on each of these calls, and alpha3 fades in only after
					// size reaches 200.
					if ( size < 200 )
					{
						alpha2 += 4;
						if ( size < 105 )
						{
							size += 6;
						}
						else if ( size < 125 )
						{
							size += 4;
						}
						else if ( size < 145 )
						{
							size += 3.5f;
						}
						else if ( size < 155 )
						{
							size += 3.0f;
						}
						else if ( size < 165 )
						{
							size += 2.5f;
						}
						else if ( size < 175 )
						{
							size += 2;
						}
						else if ( size < 185 )
						{
							size += 1.5f;
						}
						else if ( size < 195 )
						{
							size += 1;
						}
						else if ( size < 200 )
						{
							size += 0.5f;
						}
					}
					else 
					{
						if ( alpha3 < 255 ) alpha3 += 10;
					}
				}
			}
			return reset;
		}
	//オブジェクトの動きについてのクラス
		//携帯電話のアニメーション
		public boolean phoneoff(boolean reset){
			if(reset){
				x = 640;y = 465;x2 = 235;y2 = 238;y3 = 0;time = 0;alpha = 455;alpha2 = 0;alpha3 = 0;
				reset = false;
				size = 0;size2 = 0;size3 = 0;size4 = 0;size5 = 0;size6 = 0;size7 = 0;
			}

			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));
			imageMode(CENTER);
			image(getImage.getLogo3(), rate(x), rate(y), rate(340-(int)size), rate(330-(int)size));

			// The reflection is drawn by mirroring horizontally, moving to the logo's x and a y
			// below it, then rotating by PI. The second scale(-1,1) and resetMatrix() undo this
			// before anything else is drawn.
			tint(255,60);
			scale(-1, 1);//miroring the image 
	        // y3 grows as the logo shrinks, so the reflection's anchor moves up by 2*y3 to stay
	        // under the smaller logo.
	        translate(rate(x*-1),rate(y+340-(int)y3*2));
	        rotate(PI);
			image(getImage.getLogo3(), rate(0), rate(0), rate(340-(int)size), rate(330-(int)size));
	        scale(-1, 1);
	        resetMatrix(); 
	        imageMode(CORNER);

			// alpha starts at 455, which holds the logo fully opaque for about 20 frames before it
			// fades, since tint saturates at 255. It then keeps dropping to -100 so the branch
			// below can open only after a pause.
			if(alpha>-100){
				alpha-=10;
			}
			tint(255, alpha);
			image(getImage.getLogo4(), rate(520), rate(320), rate(240), rate(240));
			tint(255, 255);

			imageMode(CENTER);
			image(getImage.getLogo5(),rate(x), rate(y), rate(110-(int)size2), rate(288-(int)size3));
			tint(255,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(x*-1),rate(y+340-(int)y3*2));
	        rotate(PI);
			image(getImage.getLogo5(),rate(0), rate(0), rate(110-(int)size2), rate(288-(int)size3));
	        scale(-1, 1);
	        resetMatrix();
	        imageMode(CORNER);

	        tint(255,alpha2);
	        if(alpha<-100){
				// This phase runs only while x is between 181 and 199. When the logo motion below
				// ends at x=180, this phase stops even if alpha2 has not reached 255.
				if(x>180 && x<200 && alpha2<255){
					image(getImage.getLogo6(),rate(x2+(int)size4), rate(y2+(int)size5), rate(1068-(int)size4*2), rate(452-(int)size5*2));
					tint(255,60);
					scale(-1, 1);//miroring the image 
			        translate(rate((x2+(int)size4)*-1),rate(y2+408+540-(int)size5));
			        rotate(PI);
					image(getImage.getLogo6(),rate(0), rate(0),rate(1068-(int)size4*2), rate(452-(int)size5*2));
			        scale(-1, 1);
			        resetMatrix();
			        // alpha2 steps 0, 29, ... 261, so it passes 254 after 9 frames. That triggers
			        // the hold phase below.
			        alpha2+=29;
			        size4+=30f;
			        size5+=10.5f;
				}
				if(alpha2>254){
					if(time<50){
						time+=1;
						image(getImage.getLogo6(),rate(x2+(int)size4), rate(y2+(int)size5), rate(1068-(int)size4*2), rate(452-(int)size5*2));
						tint(255,60);
						scale(-1, 1);//miroring the image 
				        translate(rate((x2+(int)size4)*-1),rate(y2+540+(int)size5));
				        rotate(PI);
						image(getImage.getLogo6(),rate(0), rate(0),rate(1068-(int)size4*2), rate(452-(int)size5*2));
				        scale(-1, 1);
				        resetMatrix();
				        // After the 50-frame hold, the image is re-anchored at (505,332) and its
				        // shrink offsets are cleared before the slide phase starts.
				        if(time==50){
				        	x2=505;y2=332;size4=0;size5=0;
				        }
					}
					else{
						image(getImage.getLogo6(),rate(x2), rate(y2+(int)size6), rate(528-(int)size4), rate(264-(int)size5));
						tint(255,150);
						scale(-1, 1);//miroring the image 
				        translate(rate(x2*-1),rate(y2+540-(int)size7));
				        rotate(PI);
						image(getImage.getLogo6(),rate(0), rate(0), rate(528-(int)size4), rate(264-(int)size5));
				        scale(-1, 1);
				        resetMatrix();
						if(x2>115){
							// Over the slide from x2=505 down to about 115, size4 and size5
							// accumulate the amount taken off the 528x264 image size.
							size4+=18.090908f;
							size5+=8.468085f;

							if(x2>185){
								x2-=24;
								size6+=8.7f;
								size7+=5;
							}
							else if(x2>175){
								x2-=20;
								size6+=8.7f;
								size7+=5;
							}
							else if(x2>165){
								x2-=16;
								size6+=8.5f;
								size7+=5;
							}
							else if(x2>155){
								x2-=12;
								size6+=7.5f;
								size7+=5;
							}
							else if(x2>145){
								x2-=10;
								size6+=6;
								size7+=4;
							}
							else if(x2>135){
								x2-=8;
								size6+=5;
								size7+=4;
							}
							else if(x2>125){
								x2-=6;
								size6+=4;
								size7+=6;
							}
							else if(x2>120){
								x2-=4;
								size6+=3;
								size7+=7;
							}
							else{
								x2-=2;
								size6+=2;
								size7+=7;
							}
						}else{
							// alpha3 goes 0, 30, ... 270, so the text fades in over 9 frames. tint
							// and fill clamp values above 255.
							if(alpha3<254){alpha3+=30;};

							textAlign(LEFT);
							textFont(fontData.getFont11());
							textSize(rate(40+4));
							fill(0,alpha3);
							text("優先席付近では、携帯電話の電源を",rate(354),rate(390));
							text("お切りください。",rate(354),rate(455));

							textFont(fontData.getFontE11());
							textSize(rate(46));
							fill(47,44,195,alpha3);
							text("Please turn off your mobile phone",rate(354),rate(530));
							text("near \"Courtesy Seat\".",rate(354),rate(585));

							textAlign(CENTER);
						}
					}
				}

				if(x>180){
					if(x>270){
						x-=12;
						// Each size step is the total shrink spread over 400 units of travel. For
						// example, (1040-300)/400 = 1.85 per frame.
						size+=(1040-300)/400f;
						size2+=(420-120)/400f;
						size3+=(982-282)/400f;
						y3+=(531-151)/400f;
					}
					else if(x>240){
						x-=10;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>230){
						x-=8;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>220){
						x-=6;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>210){
						x-=5;
						size+=1.0f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.5f;
					}
					else if(x>200){
						x-=4;
						size+=1.0f;
						size2+=0.5f;
						size3+=0.75f;
						y3+=0.5f;
					}
					else if(x>190){
						x-=3;
						size+=1.0f;
						size2+=0.25f;
						size3+=0.75f;
						y3+=0.5f;
					}
					else if(x>185){
						x-=2;
						size+=0.5f;
						size2+=0.25f;
						size3+=0.25f;
						y3+=0.2f;
					}
					else{
						x-=1;
						size+=0.5f;
						size2+=0.25f;
						size3+=0.25f;
						y3+=0.2f;
					}
				}
			}
			tint(255,255);
			image(getImage.getWback(), -5, rate(650), rate(1300), rate(60));

			fill(255);
			rect(0,rate(710),rate(1280),rate(20));

			return reset;
		}
		//新聞、雑誌のアニメーション
		public boolean pepar(boolean reset){
			if(reset){
				x = 513;
				y = 80;
				time = 0;
				alpha = 0;
				alpha2 = 0;
				reset = false;
			}
			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));
			if(alpha2<254){alpha2+=10;};
			tint(255,alpha2);
			image(getImage.getLogo2(), rate(x), rate(y), rate(258), rate(252));
			fill(255,255);
			// The white rectangle is drawn over the upper part of the logo's path, so the logo
			// looks as if it slides out from behind it.
			rect(rate(500), rate(50), rate(300), rate(178));

			tint(255,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(-x),rate(1212-y));
	        rotate(PI);
			image(getImage.getLogo2(), rate(0), rate(0), rate(258), rate(252));
	        scale(-1, 1);
	        resetMatrix();
	        tint(255,255);
	        image(getImage.getWback(), -5, rate(650), rate(1300), rate(60));
	        fill(255);
			rect(0,rate(710),rate(1280),rate(20));

			// Steps shrink as y nears 350. The last step is +1 from 349, so y stops exactly at
			// 350.
			if(y<350){
				if(y<250){
					y+=8;
				}else if(y<270){
					y+=7;
				}else if(y<290){
					y+=6;
				}else if(y<310){
					y+=5;
				}else if(y<330){
					y+=4;
				}else if(y<340){
					y+=3;
				}else if(y<345){
					y+=2;
				}else{
					y+=1;
				}
			}else if(time<50){
				time+=1;
			}else if(x>60){
				if(x>150){
					x-=12;
				}else if(x>120){
					x-=10;
				}else if(x>110){
					x-=8;
				}else if(x>100){
					x-=6;
				}else if(x>90){
					x-=5;
				}else if(x>80){
					x-=4;
				}else if(x>70){
					x-=3;
				}else if(x>65){
					x-=2;
				}else{
					x-=1;
				}
			}else{
				if(alpha<254){alpha+=30;}
				textAlign(LEFT);
				textFont(fontData.getFont11());
				textSize(rate(40+4));
				fill(0,alpha);
				text("新聞、雑誌をお読みのお客様、バッグを",rate(354),rate(375));
				text("背負っているお客様は、他のお客様の",rate(354),rate(430));
				text("ご迷惑とならないようご注意願います。",rate(354),rate(485));

				textFont(fontData.getFontE11());
				textSize(rate(46));
				fill(47,44,195,alpha);
				text("Please hold your newspaper, magazine or",rate(354),rate(555));
				text("backpack in a way that will not disturb othears.",rate(354),rate(605));
				textAlign(CENTER);
			}

			return reset;
		}
		//開くドアに注意のアニメーション
		public boolean doraopen(boolean reset){
			if(reset){
				y = 484;y2 = 122+373;time = 0;alpha = 0;alpha2 = 0;
				reset = false;
			}
			image(getImage.getMback(), -5, rate(480), rate(1300), rate(60));
			if(alpha<254){alpha+=10;}
			else if(time<50){time+=1;}
			else{
				if(y>325){
					if(y>370){
						y-=4;
					}
					else if(y>350){
						y-=3;
					}
					else if(y>335){
						y-=2;
					}
					else{
						y-=1;
					}
				}else{
					if(alpha2<254){alpha2+=10;};
				}
				// y2 steps by 4 from 495, so it stops at 603, not 600.
				if(y2<600){
					y2+=4;
				}
			}
			textAlign(LEFT);
			textFont(fontData.getFont12());
			textSize(rate(60+6));
			fill(255,0,0,alpha);
			text("開くドアにご注意！",rate(400),rate(y));

			fill(255,0,0,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(-400),rate(y2));
	        rotate(PI);
			text("開くドアにご注意！",rate(0),rate(0));
	        scale(-1, 1);
	        resetMatrix();

	        image(getImage.getWback(), -5, rate(510), rate(1300), rate(60));
			fill(255);
			// The white rectangle covers the bottom of the reflection so it is clipped at the
			// floor band.
			rect(0,rate(570),rate(1280),rate(150));

			textFont(fontData.getFont11());
			textSize(rate(44));
			fill(0,alpha2);
			text("開くドアに手を触れておりますと、戸袋に引き込まれることが",rate(60),rate(400));
			text("ありますので、手を触れないようご注意ください。",rate(60),rate(460));

			textFont(fontData.getFontE11());
			textSize(rate(46));
			fill(47,44,195,alpha2);
			text("Passengers standing near the door, please be careful.",rate(60),rate(525));
			text("Please do not touch the door as one's hand can get caught",rate(60),rate(575));
			text("in the door pocket.",rate(60),rate(625));
			textAlign(CENTER);

			return reset;
		}

		// 優先席案内のアニメーション
		public boolean courtesy(boolean reset) {
			// A true argument restarts the animation from its initial position and opacity; the
			// returned false tells the caller not to reset again on the next frame.
			if (reset) {
				x = 513;
				y = 80;
				time = 0;
				alpha = 0;
				alpha2 = 0;
				reset = false;
			}

			// The background strip and the white box below are drawn every frame before the text,
			// so each frame paints over what the previous one left.
			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));

			if (alpha2 < 254) {
				// Rises by 10 per frame and stops once it reaches 254 or more, so it ends at 260,
				// not 255; it takes 26 frames from the reset to get there.
				alpha2 = alpha2 + 10;
			}
			tint(255, alpha2);

			image(getImage.getLogo1(), rate(x), rate(y), rate(254), rate(348));

			fill(255, 255);
			rect(rate(500), rate(50), rate(300), rate(178));

			// Phase 1 drops the logo from y = 80 toward 300 with a step that shrinks near the end,
			// e.g. 8 per frame up to 200, then down to 1 per frame past 295, so it eases into
			// place. y can pass 300 by a few pixels before the check fails.
			if (y < 300) {
				if (y < 200) {
					y = y + 8;
				} else if (y < 220) {
					y = y + 7;
				} else if (y < 240) {
					y = y + 6;
				} else if (y < 260) {
					y = y + 5;
				} else if (y < 280) {
					y = y + 4;
				} else if (y < 290) {
					y = y + 3;
				} else if (y < 295) {
					y = y + 2;
				} else {
					y = y + 1;
				}
			} else {
				// Phase 2 holds the logo still for 55 frames once it has landed.
				if (time < 55) {
					time = time + 1;
				} else {
					// Phase 3 slides the logo left from x = 513 to about 60 with a shrinking step,
					// the same easing as the drop.
					if (x > 60) {
						if (x > 150) {
							x = x - 12;
						} else if (x > 120) {
							x = x - 10;
						} else if (x > 110) {
							x = x - 8;
						} else if (x > 100) {
							x = x - 6;
						} else if (x > 90) {
							x = x - 5;
						} else if (x > 80) {
							x = x - 4;
						} else if (x > 70) {
							x = x - 3;
						} else if (x > 65) {
							x = x - 2;
						} else {
							x = x - 1;
						}

					} else {
						// テキストを徐々に表示する処理

						if (alpha < 254) {
							// Steps of 30 overshoot 254 on the ninth frame (240 + 30 = 270); the
							// value is not clamped here, so whatever fill() does with an alpha
							// above 255 decides how the text looks once it is fully shown.
							alpha = alpha + 30;
						}

						// The reset to CENTER below matters because text alignment is global state
						// shared with every later drawing call.
						textAlign(LEFT);
						textFont(fontData.getFont11());
						textSize(rate(44));
						fill(0, alpha);
						text("各車両に優先席が設けてありますので、", rate(354), rate(408));
						text("皆様のご理解とご協力をお願いいたします。", rate(354), rate(464));

						textFont(fontData.getFontE11());
						textSize(rate(46));
						fill(47, 44, 195, alpha);
						text("Courtesy Seats are available on every car.", rate(354), rate(530));
						text("Your cooperation is greatly appreciated.", rate(354), rate(578));

						// 文字揃えを中央に戻す
						textAlign(CENTER);
					}
				}
			}
			// Returns the possibly cleared flag, since the parameter is a copy and changing it
			// does not reach the caller.
			return reset;
		}
}

	// 乗り換え案内
	class transInfo {

		int num = 0;
		final int MARGIN = 40;
		// 路線ロゴのサイズ
		final int L_LOGO_SIZE = 92;
		final int MARGIN_LL = 10;
		final int MARGIN_LN = 20;
		// 駅ナンバーロゴのサイズ
		final int S_LOGO_SIZE = 68;
		final int MARGIN_LS = 8;
		Pattern pattern = Pattern.compile("M|W");

		// 乗り換え路線の表示
		public void transferInfo(int num) {

			int transLineX = 0;
			int transferLineY = 0;
			int sideLineX = 0;
			int sideLineY = 0;

			int n = 0;
			int m = 0;

			int[] lineSize = new int[5];
			int[] lineStaSize = new int[5];
			int[] maxX = new int[4];
			int[] maxLineSize = new int[2];
			boolean trans4nameBool = false;
			boolean odd = false;
			boolean even = false;

			int transNameCount = 0;

			// 駅番号に加えるオフセットを決める
			if (num % 3 == 0) {
				this.num = 0;

			} else {
				this.num = 1;

			}

			tansInfo_top();

			// n is the number of transfer lines for the station at stNum + offset + getPassNum();
			// the layout below assumes 0 to 5, because lineSize and lineStaSize have only 5 slots.
			n = transCount(stNum + this.num + xmlData.getPassNum());
			// ３，５路線の時
			if (n == 3 || n == 5) {
				transferLineY = rate(328);

				// 2, 4路線の時
			} else if (n == 2 || n == 4) {
				transferLineY = rate(378);

				// それ以外の時
			} else {
				transferLineY = rate(458);

			}

			// trans4nameBool is true if any line has a station name; odd and even record whether a
			// line at an odd or an even position carries one, and are only set when n == 4.
			for (int j = 1; j < n + 1; j++) {
				// ここで路線名の有無をチェック
				if (!"".equals(selectTransName(j))) {
					trans4nameBool = true;
				}

				// 4路線の時に奇数偶数チェック
				if (n == 4) {
					if (j % 2 == 1) {
						// 奇数番目
						if (!"".equals(selectTransName(j))) {

							odd = true;
						}
					} else {
						if (!"".equals(selectTransName(j))) {

							even = true;
						}
					}
				}
			}

			// 路線名の数
			for (int j = 1; j < n + 1; j++) {
				// ここで路線名の有無をチェック
				if (!"".equals(selectTransName(j))) {
					transNameCount++;
				}
			}

			// 路線または駅名サイズを取得
			for (int j = 1; j < n + 1; j++) {
				if (n < 4) {
					// 空配列化処理
					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					lineSize[j - 1] = TransLineGetSize(j, trans4nameBool);
					if (!"".equals(selectTransName(j))) {
						lineStaSize[j - 1] = TransStaGetSize(j);
					}
				} else if (n == 4) {

					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					lineSize[j - 1] = TransLineGetSize2(j, trans4nameBool);
					if (!"".equals(selectTransName(j))) {
						lineStaSize[j - 1] = TransStaGetSize2(j);
					}
				} else if (n == 5) {

					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					// For 5 lines, the named lines are packed from slot 0 using m, so slot order
					// is named lines first and does not follow j. With 3 names, the first two use
					// the two-column measure and the third uses the single-column one.
					if (!"".equals(selectTransName(j))) {
						if (transNameCount == 5 || transNameCount == 4
								|| (transNameCount == 3 && m < 2)) {
							lineSize[m] = TransLineGetSize2(j, trans4nameBool);
							lineStaSize[m] = TransStaGetSize2(j);
						} else {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							lineStaSize[m] = TransStaGetSize(j);
						}
						m++;
					}
				}
			}

			// ５路線の時特殊処理
			if (n == 5) {
				// This block only runs when 3 lines are named. m is already 3 after the loop
				// above, so this branch cannot run as the code stands.
				if (transNameCount == 3 && m == 2) {
					for (int j = 1; j < n + 1; j++) {
						if (!"".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							m++;
						}
					}
				}

				// Unnamed lines are appended after the named ones, continuing m, so for n == 5 the
				// slots always end up with named lines first and unnamed lines after.
				if (transNameCount == 2) {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize3(j, trans4nameBool, m);
							m++;
						}
					}
				} else if (transNameCount != 0 && transNameCount != 3) {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							m++;
						}
					}
				} else {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize2(j, trans4nameBool);
							m++;
						}
					}
				}
			}

			// データの最大Ｘ表示サイズを取得する
			if (n < 4) {
				for (int j = 0; j < 2; j++) {
					maxX[j] = TransGetMaxX(lineSize, lineStaSize, j, trans4nameBool);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1])) / 2 + rate(40);

			} else if (n == 4) {
				for (int j = 0; j < 4; j++) {
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}
				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);
			}

			// ５路線の時特殊処理
			if (n != 5) {
				// 路線名のサイズを指定して文字列表示
				for (int j = 1; j < n + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						// 4路線未満の時
						if (n < 4) {
							TransLineStaView1(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						} else if (n == 4) {
							TransLineStaView2(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						}

						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < n + 1; j++) {
					if ("".equals(selectTransName(j))) {
						// 4路線未満の時
						if (n < 4) {
							TransLineView1(j, m, transLineX, transferLineY, lineSize);
						} else if (n == 4) {
							TransLineView2(j, m, transLineX, transferLineY, maxX, lineSize, odd, even);
						}
						m++;
					}
				}

			} else {
				trans5(maxX, maxLineSize, transNameCount, transLineX, sideLineX, transferLineY, lineSize, lineStaSize,
						trans4nameBool, odd, even);
			}
		}

		// ５路線の時だけ使う
		public void trans5(int[] maxX, int[] maxLineSize, int n, int transLineX, int sideLineX, int transferLineY,
				int[] lineSize, int[] lineStaSize, boolean trans4nameBool, boolean odd, boolean even) {

			if (n == 5) {
				// n == 5の時
				for (int j = 0; j < 4; j++) {
					// These assignments overwrite the caller's odd and even, so the passed values
					// never reach this branch.
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 4) {
				for (int j = 0; j < 4; j++) {
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 3) {
				for (int j = 0; j < 4; j++) {
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2_3(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 2) {
				for (int j = 0; j < 2; j++) {
					maxX[j] = TransGetMaxX5_2(lineSize, lineStaSize, j, trans4nameBool);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1])) / 2 + rate(40);

				int maxSum = 0;
				// maxLineSize starts at zero from the caller, so each entry becomes the width of
				// one unnamed line: margin + text + logo + two inner gaps. Slots 2 to 4 hold the
				// unnamed lines, because the two named lines fill slots 0 and 1.
				maxLineSize[0] = maxLineSize[0] + (rate(MARGIN) + lineSize[2] + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				maxLineSize[1] = maxLineSize[1] + (rate(MARGIN) + lineSize[3] + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));

				maxSum += rate(MARGIN) + lineSize[4] + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);

				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1] + maxSum)) / 2 + rate(40);

			} else if (n == 1) {
				for (int j = 0; j < 4; j++) {
					odd = false;
					even = false;
					maxX[j] = TransGetMaxX2_1(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 0) {
				for (int j = 0; j < 4; j++) {
					odd = false;
					even = false;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			}

			// m counts the named lines drawn so far, and picks both the grid cell and the slot in
			// lineSize.
			int m = 0;

			if (n == 5) {
				// 5本の時
				for (int j = 1; j < 5; j++) {
					TransLineStaView2(j, j - 1, transLineX, transferLineY, maxX, lineSize, lineStaSize);
				}

				// The fifth line is drawn in row 2 (m = 2), below the two grid rows, centred with
				// sideLineX.
				TransLineStaView1(5, 2, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);

			} else if (n == 4) {
				// 路線名のサイズを指定して文字列表示
				// 4本の時
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {

						TransLineStaView2_4(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView1_4(j, 2, sideLineX, transferLineY, lineSize);
					}
				}

			} else if (n == 3) {
				// n == 3
				// 2つ表示するところ
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView2_3(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}

					// Only the first two named lines go in the upper grid; the third is found by
					// counting again and is drawn alone in row 1.
					if (m == 2) {
						break;
					}
				}

				m = 0;
				// 1つ表示するところ
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						m++;

						// 表示処理
						if (m == 3) {
							TransLineStaView1_3(j, 1, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);
						}
					}
				}

				// 路線名が空白の場合
				int mm = 3;
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView2_3(j, mm, transLineX, transferLineY, maxX, lineSize, odd, even);
						mm++;
					}
				}

			} else if (n == 2) {

				// 路線名のサイズを指定して文字列表示
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView1_2(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView3(j, m, sideLineX, transferLineY, maxLineSize, lineSize, odd, even);
						m++;
					}
				}

			} else if (n == 1) {
				// 1つの時
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView1_1(j, 0, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);
					}
				}

				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						// m is incremented before the call, so the first unnamed line gets index 1
						// and index 0 is left for the named line at sideLineX.
						m++;
						TransLineView2_1(j, m, transLineX, transferLineY, maxX, lineSize, odd, even);
					}
				}

			} else if (n == 0) {
				// 5本の時
				for (int j = 1; j < 5; j++) {
					TransLineView2(j, j - 1, transLineX, transferLineY, maxX, lineSize, odd, even);
				}

				TransLineView1(5, 2, sideLineX, transferLineY, lineSize);

			}
		}

		public void TransLineStaView1(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			// The name's Y offset is a raw 15, not rate(15) as used for the station name below, so
			// the two offsets drift apart whenever rate() scales.
			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[num - 1]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[num - 1]);
		}

		// 2本
		public void TransLineStaView1_2(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[m]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[m]);
		}

		// 1本
		public void TransLineStaView1_1(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[0]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[0]);
		}

		// 3本
		public void TransLineStaView1_3(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[2]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[2]);
		}

		public void TransLineStaView2(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 1-4路線の時
			if (m % 2 == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m / 2 * rate(137) - 15, lineSize[num - 1]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[num - 1]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - 15, lineSize[num - 1]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[num - 1]);
			}
		}

		// 4つの時のみ使う
		public void TransLineStaView2_4(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {
			// 偶数の場合
			if (m % 2 == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m / 2 * rate(137) - 15, lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m / 2 * rate(137) - rate(15),
						lineStaSize[m]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZE), transferLineY + m / 2 * rate(137) - 15,
						lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[m]);
			}
		}

		// 3本の時
		public void TransLineStaView2_3(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// m == 0 sits alone on the left in row 0; (m + 1) / 2 is 0 for it. m == 1 uses m / 2 =
			// 0, so both named lines share row 0.
			if (m == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + (m + 1) / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + (m + 1) / 2 * rate(137) - 15, lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + (m + 1) / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + (m + 1) / 2 * rate(137) - rate(15), lineStaSize[m]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZE), transferLineY + m / 2 * rate(137) - 15,
						lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[m]);
			}
		}

		// 路線名が空白の路線を表示
		public void TransLineView1(int num, int m, int transLineX, int transferLineY, int[] lineSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[num - 1]);
		}

		// 4本の時に使用
		public void TransLineView1_4(int num, int m, int transLineX, int transferLineY, int[] lineSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			// It always reads slot 4, the slot trans5 reserves for the single unnamed line when 4
			// lines are named.
			viewTransferName(num, transLineX + rate(L_LOGO_SIZE), transferLineY + m * rate(137) - 15, lineSize[4]);
		}


	// 路線部パーツ乗り換え路線名、アイコン描画

		/**
		 * Places transfer number num in a two-column grid. Even num goes in the left column, odd
		 * num in the right, and the row is num / 2. With rate(137) = 137, num 3 lands in the right
		 * column, one row down (y offset 137).
		 */
		public void TransLineView2(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if (num % 2 == 0) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + num / 2 * rate(137));
				// The name starts rate(L_LOGO_SIZE) to the right of the logo and 15 px higher. The 15 is
				// not passed through rate(), so it does not scale. Its width comes from
				// TransXmax[i-1], so i is 1-based here.
				viewTransferName(i, offOrigin_x + rate(L_LOGO_SIZE), offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
			} else {
				// The right column starts after the widths in lineOffset[0] and [1] plus a
				// rate(MARGIN) gap. Only when lineCompatible4_2 is true and lineCompatible5_2 is false
				// does it use lineOffset[2] and [3] with no gap.
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN),
							offOrigin_y + num / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN) + rate(L_LOGO_SIZE),
							offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + num / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(L_LOGO_SIZE),
							offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
				}
			}
		}

		/**
		 * Same grid, shifted by one slot: (num - 1) picks the column and (num + 1) / 2 the row.
		 * Here the name width is TransXmax[num], not [i-1].
		 */
		public void TransLineView2_1(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if ((num-1) % 2 == 0) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + (num+1) / 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(L_LOGO_SIZE), offOrigin_y + (num+1)/ 2 * rate(137)-15, TransXmax[num]);
			} else {
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN),
							offOrigin_y + (num+1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN) + rate(L_LOGO_SIZE),
							offOrigin_y + (num+1) / 2 * rate(137)-15, TransXmax[num]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + (num+1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(L_LOGO_SIZE),
							offOrigin_y + (num+ 1)/ 2 * rate(137)-15, TransXmax[num]);
				}
			}
		}
		
		/**
		 * num 3 alone goes in the left column. Every other num goes in the right column, on row
		 * (num + 1) / 2.
		 */
		public void TransLineView2_3(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {
			
			if (num == 3) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + (num + 1) / 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(L_LOGO_SIZE), offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
			} else {
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN),
							offOrigin_y + (num + 1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(MARGIN) + rate(L_LOGO_SIZE),
							offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + (num + 1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(L_LOGO_SIZE),
							offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
				}
			}
		}
		
		
			
			
		/**
		 * Third row (2 * rate(137)). num 2, 3 and 4 are placed left to right by adding the
		 * lineOffset widths before them. Any other num draws nothing.
		 */
		public void TransLineView3(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if (num == 2) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(L_LOGO_SIZE), offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			} else if (num == 3) {
				viewTransferLogo(i, offOrigin_x + lineOffset[num-3], offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + lineOffset[num-3] + rate(L_LOGO_SIZE), offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			} else if (num == 4) {
				viewTransferLogo(i, offOrigin_x + lineOffset[num-4] + lineOffset[num-3], offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + lineOffset[num-4] + lineOffset[num-3] + rate(L_LOGO_SIZE),
						offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			}
		}
			
			

		/**
		 * Returns the widest of the first TransY icon widths, each plus rate(68) + rate(10) +
		 * rate(20). Returns 0 when TransY is 0, and iconWidth needs at least TransY entries.
		 */
		public int TransGetMaxLineX(int[] iconWidth, int TransY) {
			int iconSize = 0;// 駅アイコンの描画する大きさの閾値
			int TransLineViewWidth = 0;// 駅アイコン + 駅名の大きさの合計
			for (int i = 1; i < TransY + 1; i++) {
				TransLineViewWidth = iconWidth[i - 1] + rate(68) + rate(10) + rate(20);
				if (iconSize < TransLineViewWidth) //  閾値以上ならば、iconSizeを更新(駅アイコンの描画する大きさの閾値)
					iconSize = TransLineViewWidth;
			}
			return iconSize;
		}//名前表示が始まる座標を求める

		/**
		 * Same as TransGetMaxLineX, but for station widths, with padding rate(20) + rate(92) +
		 * rate(8) + rate(40).
		 */
		public int TransGetMaxStaX(int[] TransStaXmax, int TransStaY) {
			int iconSize = 0;// 駅アイコンの描画する大きさの閾値
			int TransStaLineViewWidth = 0;// 駅アイコン + 駅名の大きさの合計
			for (int i = 1; i < TransStaY + 1; i++) {
				TransStaLineViewWidth = rate(20) + TransStaXmax[i - 1] + rate(92) + rate(8) + rate(40);
				if (iconSize < TransStaLineViewWidth) //  閾値以上ならば、iconSizeを更新(駅アイコンの描画する大きさの閾値)
					iconSize = TransStaLineViewWidth;
			}
			return iconSize;
		}//名前表示が始まる座標を求める

		/**
		 * transInfo 0 takes the max of MaxLineX[0..2] plus padding. The last gap is MARGIN_LN when
		 * TransYline5_1 is set and MARGIN otherwise. transInfo 1 takes the max of MaxStaX[0..2],
		 * but returns 0 unless TransYline5_1 is set. Any other transInfo returns 0.
		 */
		public int TransGetMaxX(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline5_1) {
			int numStaMax = 0;

			switch (transInfo) {
			case 0:
				for (int i = 0; i < 3; i++) {
					if (numStaMax < MaxLineX[i]) {
						numStaMax = MaxLineX[i];
					}
				}
				if (TransYline5_1 == true) {
					numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				} else {
					numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN);
				}
				break;

			case 1:
				for (int i = 0; i < 3; i++) {
					if (numStaMax < MaxStaX[i]) {
						numStaMax = MaxStaX[i];
					}
				}
				if (TransYline5_1 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Two-entry version of TransGetMaxX: it reads only indices 0 and 1.
		 */
		public int TransGetMaxX5_2(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline5_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 2; i++) {
					if (numStaMax < MaxLineX[i]) {
						numStaMax = MaxLineX[i];
					}
				}
				if (TransYline5_2 == true) {
					numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				} else {
					numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN);
				}
				break;

			case 1:
				for (int i = 0; i < 2; i++) {
					if (numStaMax < MaxStaX[i]) {
						numStaMax = MaxStaX[i];
					}
				}
				if (TransYline5_2 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Cases 0 and 1 read the even indices, the left column. Cases 2 and 3 read the odd
		 * indices, the right column. The right-column line width gets an extra rate(40) for the
		 * gap between columns. Station cases return 0 when their TransYline flag is false.
		 */
		public int TransGetMaxX2(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 0) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 1:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 0) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_1 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			case 2:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 1) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(MARGIN) +rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 3:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 1) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_2 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Like TransGetMaxX2, shifted by one: indices 1 and 3 are treated as left, 2 and 4 as
		 * right. The arrays need at least 5 entries.
		 */
		public int TransGetMaxX2_1(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 0) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 1:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 0) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_1 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			case 2:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 1) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(MARGIN) +rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 3:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 1) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_2 == true) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * The left group is indices 0 and 3, the right group 1 and 4. Unlike the other variants,
		 * the station cases always add padding and never return 0.
		 */
		public int TransGetMaxX2_3(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 5; i++) {
					if (i == 0 || i == 3) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 1:
				for (int i = 0; i < 5; i++) {
					if (i == 0 || i == 3) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				break;

			case 2:
				for (int i = 0; i < 5; i++) {
					if (i == 1 || i == 4) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(MARGIN) +rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN);
				break;

			case 3:
				for (int i = 0; i < 5; i++) {
					if (i == 1 || i == 4) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				numStaMax +=  + rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		
		

		/**
		 * The column width is picked by TransY rather than by taking a maximum. TransY 2 leaves
		 * the base at 0, so only the padding is returned. In case 1, TransY 4 and 0 return exactly
		 * 0 because the padding is skipped for them.
		 */
		public int TransGetMaxX5(int[] MaxLineX, int[] MaxStaX, int transInfo, int TransY) {
			int numStaMax = 0;
			
			switch (transInfo) {
			 case 0:
				 switch (TransY) {
					 case 1 : numStaMax = MaxLineX[0];
					 		  break;
					 case 5 : case 4 : case 0: numStaMax = MaxLineX[4];
					 		  break;
					 case 2: break;
					 case 3: numStaMax = MaxLineX[2];
					 		 break;
					
				 }
				 numStaMax += rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN);
				 break;
				 
			case 1:
				switch (TransY) {
            		case 1 : numStaMax = MaxStaX[0];
        		 		break;
        			case 5 : numStaMax = MaxStaX[4];
         		 		break;
         		 	case 4 : case 0: numStaMax = 0;
         		 		break;
         
					case 2: break;
					case 3: numStaMax = MaxStaX[2];
					 		break;
         
				}
				if (TransY != 4 && TransY != 0) {
					numStaMax += rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN);
				}
				break;
            
			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		
		
		
		
		
		

		/**
		 * Returns the name width left after subtracting the fixed logo padding. The total is
		 * capped at half the canvas size when TransLineWidth is set, and at the full size
		 * otherwise. Example with size 1000 and total width 700 in half mode: 700 - P - (700 -
		 * 500) = 500 - P, where P is the padding. The result can be negative when the cap is
		 * smaller than P.
		 */
		public int TransLineGetSize(int i, boolean TransLineWidth) {

			int numLineMax = 0;

			// 描画幅を上限(横幅の一部)までに抑える
			if (TransLineWidth == true) {
				if (viewTransferWidth(i) < xmlData.getSize() / 2) {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN)) - (viewTransferWidth(i) - xmlData.getSize() / 2);
				}
			} else {
				if (viewTransferWidth(i) < xmlData.getSize()) {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN)) - (viewTransferWidth(i) - xmlData.getSize());
				}
			}

			return numLineMax;

		}

		/**
		 * Same as TransLineGetSize, with caps of one quarter and one half of the canvas size.
		 */
		public int TransLineGetSize2(int i, boolean TransLineWidth) {
		
			int numLineMax = 0;

			if (TransLineWidth == true) {
				if (viewTransferWidth(i) < xmlData.getSize() / 4) {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN)) - (viewTransferWidth(i) - xmlData.getSize() / 4);
				}
			} else {
				if (viewTransferWidth(i) < xmlData.getSize()/2) {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN)) - (viewTransferWidth(i) - xmlData.getSize()/2);
				}
			}

			return numLineMax;

		}
		
		
		/**
		 * The cap is always one third of the size. TransLineWidth and cntTrans do not affect the
		 * result.
		 */
		public int TransLineGetSize3(int i, boolean TransLineWidth, int cntTrans) {
			
			int numLineMax = 0;


				if (viewTransferWidth(i) < xmlData.getSize() / 3) {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + rate(MARGIN_LN)) - (viewTransferWidth(i) - xmlData.getSize() / 3);
				}

			return numLineMax;

		}
		
		
		
		
		/**
		 * Station name width, capped at half the canvas size, after subtracting the padding
		 * MARGIN_LN + S_LOGO_SIZE + MARGIN_LS + MARGIN.
		 */
		public int TransStaGetSize(int i) {

			int getStaWidth = 0;// 駅アイコンの大きさ
			int numStaMax = 0;
			getStaWidth = viewTransferStaWidth(i);

			if (getStaWidth < xmlData.getSize() / 2) {
				numStaMax = getStaWidth - (rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN));
			} else {
				numStaMax = getStaWidth - (rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN)) - (getStaWidth - xmlData.getSize() / 2);
			}
			return numStaMax;

		}
		
		
		/**
		 * Same as TransStaGetSize, capped at one quarter of the size.
		 */
		public int TransStaGetSize2(int i) {

			int getStaWidth = 0;// 駅アイコンの大きさ
			int numStaMax = 0;
			getStaWidth = viewTransferStaWidth(i);

			if (getStaWidth < xmlData.getSize() / 4) {
				numStaMax = getStaWidth - (rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN));
			} else {
				numStaMax = getStaWidth - (rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + rate(MARGIN)) - (getStaWidth - xmlData.getSize() / 4);
			}
			return numStaMax;

		}
		
		

		/**
		 * The full horizontal extent of one transfer entry. It must match the padding sum
		 * subtracted in the TransLineGetSize methods.
		 */
		public int viewTransferWidth(int p) {
			return rate(MARGIN) + rate(L_LOGO_SIZE) + rate(MARGIN_LL) + selectTransImage(p).width + rate(MARGIN_LN);

		}

		public int viewTransferStaWidth(int p) {
			return rate(MARGIN_LN) + rate(S_LOGO_SIZE) + rate(MARGIN_LS) + selectTransStaImage(p).width + rate(MARGIN);
		}

		/**
		 * The image is stretched to the width MaxLineX, while its height stays at the image's own
		 * height.
		 */
		public void viewTransferName(int i, int offOrigin_x, int offOrigin_y, int MaxLineX) {
			// 乗り換え時の画像描画
			image(selectTransImage(i), offOrigin_x, offOrigin_y, MaxLineX, selectTransImage(i).height);
		}

		public void viewTransferNameSta(int i, int offOrigin_x, int offOrigin_y, int MaxStaX) {
			// 乗り換え時の画像描画
			image(selectTransStaImage(i), offOrigin_x, offOrigin_y, MaxStaX, selectTransStaImage(i).height);
		}

		/**
		 * Draws the mark chosen by selectTransMarc(p). Every branch sets its own fill and stroke,
		 * so the style left by earlier drawing does not carry into the mark. The mark's box is
		 * rate(92) square, starting rate(16) left of and above the origin.
		 */
		public void viewTransferLogo(int p, int offOrigin_x, int num) {
			
			int txtStaCount = 0;
			
			// 乗り換え時の色付きマーク描画
			if (selectTransMarc(p) == 0) {// 丸マーク
				textFont(fontData.getFontE2());
				noFill();//色を持たない
				
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				strokeWeight(rate(20));
				ellipse(offOrigin_x + rate(31), num + rate(31), rate(72), rate(72));
 				
				fill(0);
				// Two-character logos use a smaller size and a lower baseline, so that they fit
				// inside the circle.
				if (selectTransLogo(p).length() == 2) {
					textSize(rate(26));
					text(selectTransLogo(p), offOrigin_x + rate(31), num + rate(40));
					boldfont(selectTransLogo(p), offOrigin_x + rate(31), num + rate(40));
				} else {
					textSize(rate(50));
					text(selectTransLogo(p), offOrigin_x + rate(31), num + rate(48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(31), num + rate(48));
				}
			}
			
			else if (selectTransMarc(p) == 1) {// 山手線マーク
				image(getImage.getRail(), offOrigin_x - rate(16), num - rate(16), rate(92), rate(92));
			}
			
			else if (selectTransMarc(p) == 2) {// 任意色マーク
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x-rate(16), num - rate(16), rate(92), rate(92));
			}
			
			else if (selectTransMarc(p) == 3) {// 角丸四角マーク
				textFont(fontData.getFontE2());
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x-rate(16), num - rate(16), rate(92), rate(92),rate(14));
				
				// 背景色が明るければ文字色を暗くする
				if ((selectTransColorR(p) + selectTransColorG(p) + selectTransColorB(p))/3 > 150) {
						fill(60);
				} else {
						fill(255);
				}
				
				if (pattern.matcher(selectTransLogo(p)).find() && selectTransLogo(p).length() == 2) {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(45));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(45));
				} else {
					textSize(rate(56));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
				}
				
			}
			
			else if (selectTransMarc(p) == 4) {// 西武線マーク
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x - rate(16), num - rate(16), rate(92), rate(92));
				// The layer image is drawn over the filled square, so the fill color shows through
				// it.
				image(getImage.getSeibu_layer(), offOrigin_x - rate(16), num - rate(16), rate(92), rate(92));
				
				textFont(fontData.getFontE5());
				noStroke();
				fill(0);
				if (pattern.matcher(selectTransLogo(p)).find()  &&selectTransLogo(p).length() == 2) {
					textSize(rate(28));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(18));
				} else {
					textSize(rate(34));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(20));
				}
			}
			
			else if (selectTransMarc(p) == 5) {// 枠線付き角丸マーク
				textFont(fontData.getFontE2());
				strokeWeight(rate(6));
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				fill(255);
				rect(offOrigin_x-rate(16), num - rate(16), rate(92), rate(92),rate(18));
				noStroke();
				fill(0);
				
				if (pattern.matcher(selectTransLogo(p)).find()  && selectTransLogo(p).length() == 2) {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(46));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(46));
				} else {
					textSize(rate(56));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
				}
			}
			
			else if (selectTransMarc(p) == 6) {// 丸枠マーク(文字色付き)
				textFont(fontData.getFontE11());
				
				noFill();//色を持たない(中心の文字は色あり)
				
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				strokeWeight(rate(6));
				ellipse(offOrigin_x + rate(31), num + rate(31), rate(72), rate(72));
				
				//色変更
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				if (pattern.matcher(selectTransLogo(p)).find() && selectTransLogo(p).length() == 2) {
					textSize(rate(36));
					text(selectTransLogo(p), offOrigin_x + rate(31), num + rate(43));
				} else {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(31), num + rate(47));
				}
				
			}
			
			else {
				// Any mark number not handled above falls back to a stock mark image chosen by
				// selectTransMarcNum(p).
				image(getImage.getMarc(selectTransMarcNum(p)), offOrigin_x - rate(16), num - rate(16), rate(92),
						rate(92));
			}
			
			
		}

		

    /**
     * Draws transfer-line badges for the station at stNum + num + xmlData.getPassNum(). Every
     * selectTrans* helper below reads the same station index, so changing num moves all of them
     * together.
     */


        /**
         * j is the transfer slot, 1 to 5, and picks which getTransN value is used. i and k are the
         * left and top of the badge. The marc code chosen for that slot decides the badge style.
         * Styles 0 and 3 to 6 draw nothing when the station number is -1. Style 1 always draws the
         * rail image and style 2 a plain colour square. Any other code falls through to an image
         * looked up by that slot's transfer id.
         */
        public void viewTransferLogoSta(int j, int i, int k) {
            int t = 0;

            // selectTransMarc is called again in each branch test. It is a pure lookup, so the
            // answer is the same each time, but it costs one lookup per test.
            if (selectTransMarc(j) == 0) {
                if (selectTransNum(j) != -1) {
                    // In Processing, textFont also sets the text size to the font's own size.
                    // Every textSize call must therefore come after textFont, or it is overridden.
                    textFont(fontData.getFontE5());
                    noFill();
                    stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    // Stroke, fill and strokeWeight are global sketch state. They stay in force
                    // after this method returns, so later drawing inherits whatever the last
                    // branch set.
                    strokeWeight(rate(6));
                    ellipse((i + rate(31)), k + rate(31), rate(62), rate(62));
                    fill(0);
                    // A two-character logo is drawn smaller (22 instead of 30) so it fits inside
                    // the 62-unit circle.
                    if (selectTransLogo(j).length() == 2) {
                        textSize(rate(22));
                        text(selectTransLogo(j), i + rate(31), k + rate(26));
                    } else {
                        textSize(rate(30));
                        text(selectTransLogo(j), i + rate(31), k + rate(26));
                    }
                    textFont(fontData.getFontN2());
                    textSize(rate(32));
                    // nf pads to two digits, so station number 3 prints as "03". Numbers of 100 or
                    // more print all their digits and may overflow the badge.
                    text(nf(selectTransNum(j), 2), i + rate(32), k + rate(52));

                }

            } else if (selectTransMarc(j) == 1) {//電車


                image(getImage.getRail(), i - rate(2), k - rate(3), rate(68), rate(68));


            } else if (selectTransMarc(j) == 2) {
                noStroke();
                fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                rect(i - rate(2), k - rate(3), rate(68), rate(68));

            } else if (selectTransMarc(j) == 3) {
                if (selectTransNum(j) != -1) {
                    textFont(fontData.getFontE5());
                    noStroke();
                    fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    rect(i - rate(6), k - rate(3), rate(68), rate(68), rate(10));

                    // Integer average of the line colour picks the text colour. For example, (200
                    // + 200 + 80) / 3 = 160, which is above 150, so the text is dark grey (60) on
                    // a light badge. Otherwise the text is white.
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 150) {
                        fill(60);
                    } else {
                        fill(255);
                    }
                    // Logos containing M or W with exactly two characters get the smaller size
                    // because those letters are wide. Any other logo uses the larger size.
                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        textSize(rate(26));
                        text(selectTransLogo(j), i + rate(28), k + rate(24));
                    } else {
                        textSize(rate(30));
                        text(selectTransLogo(j), i + rate(28), k + rate(24));
                    }
                    textFont(fontData.getFontN2());
                    textSize(rate(38));
                    text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }
            } else if (selectTransMarc(j) == 4) {

                if (selectTransNum(j) != -1) {
                    noStroke();
                    fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    // Three layers are drawn in order. First a rounded frame in the line colour,
                    // then a white inner panel, then a line-colour band across its top. Drawing
                    // them in another order would hide the band or the panel.
                    rect(i - rate(6), k, rate(67), rate(67), rate(13));

                    fill(255);
                    rect(i - rate(6) + rate(6), k + rate(18), rate(55), rate(43), rate(9));

                    fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    rect(i - rate(6) + rate(6), k + rate(14), rate(55), rate(13));

//                  路線色の明るさで文字色を切り替え
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 80) {
                        fill(0);
                    } else {
                        fill(255);
                    }

                    textFont(fontData.getFontN());

                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        textSize(rate(20));
                        text(selectTransLogo(j), i + rate(28), k + rate(22));
                    } else {
                        textSize(rate(24));
                        text(selectTransLogo(j), i + rate(28), k + rate(22));
                    }

                    textFont(fontData.getFontN2());
                    textSize(rate(32));
                    text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }

            } else if (selectTransMarc(j) == 5) {

                if (selectTransNum(j) != -1) {
                    textFont(fontData.getFontE5());
                    strokeWeight(rate(4));
                    stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    fill(255);
                    rect(i - rate(6), k - rate(3), rate(68), rate(68), rate(14));

                    fill(0);

                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        textSize(rate(26));
                        text(selectTransLogo(j), i + rate(28), k + rate(24));
                    } else {
                        textSize(rate(30));
                        text(selectTransLogo(j), i + rate(28), k + rate(24));
                    }

                    textFont(fontData.getFontN2());
                    textSize(rate(38));
                    text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }
            } else if (selectTransMarc(j) == 6) {
                if (selectTransNum(j) != -1) {
                    textFont(fontData.getFontE5());
                    noFill();
                    stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    strokeWeight(rate(4));
                    ellipse((i + rate(31)), k + rate(31), rate(62), rate(62));
                    // noStroke is set after the ring so the cap shape below is filled without an
                    // outline.
                    noStroke();
                    fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    beginShape();
                    vertex(i + rate(1), k + rate(22));
                    vertex(i + rate(10), k + rate(8));
                    vertex(i + rate(23), k + rate(0));
                    vertex(i + rate(38), k + rate(0));
                    vertex(i + rate(53), k + rate(8));
                    vertex(i + rate(61), k + rate(22));
                    // The last vertex repeats the first, which closes the cap's outline. endShape
                    // is called without CLOSE.
                    vertex(i + rate(1), k + rate(22));
                    endShape();
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 150) {
                        fill(0);
                    } else {
                        fill(255);
                    }
                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        textSize(rate(20));
                        text(selectTransLogo(j), i + rate(31), k + rate(20));
                    } else {
                        textSize(rate(24));
                        text(selectTransLogo(j), i + rate(31), k + rate(20));
                    }
                    // The station number is always black, whatever colour the logo text used.
                    fill(0);
                    textFont(fontData.getFontN2());
                    textSize(rate(36));
                    text(nf(selectTransNum(j), 2), i + rate(32), k + rate(50));
                }
            } else {
                // selectTransMarcNum returns the slot's transfer id, not its marc code. The image
                // is therefore chosen per transfer entry.
                image(getImage.getMarc(selectTransMarcNum(j)), i - rate(2), k - rate(3), rate(68), rate(68));
            }


        }//viewTransferLogoSta

        /**
         * Returns the raw transfer id for slot i. Slots outside 1 to 5 return 1.
         */
        public int selectTransMarcNum(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrans1(stNum + num + xmlData.getPassNum());
                case 2:
                    return xmlData.getTrans2(stNum + num + xmlData.getPassNum());
                case 3:
                    return xmlData.getTrans3(stNum + num + xmlData.getPassNum());
                case 4:
                    return xmlData.getTrans4(stNum + num + xmlData.getPassNum());
                case 5:
                    return xmlData.getTrans5(stNum + num + xmlData.getPassNum());

                default:
                    return 1;
            }
        }


        /**
         * Returns the badge style code for slot i's transfer entry. Slots outside 1 to 5 return 1,
         * which viewTransferLogoSta draws as the rail image.
         */
        public int selectTransMarc(int i) {
            switch (i) {
                case 1:
                    return xmlData.getMarc(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getMarc(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getMarc(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getMarc(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getMarc(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return 1;
            }
        }

        /**
         * Slots outside 1 to 5 return an empty string. That string is never null and never matches
         * the M/W length-two test.
         */
        public String selectTransLogo(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrLogo(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrLogo(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrLogo(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrLogo(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrLogo(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return "";
            }
        }


        /**
         * Slots outside 1 to 5 return 0. That value is not -1, so the number-guarded badge styles
         * would still be drawn for such a slot.
         */
        public int selectTransNum(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrStNameNum(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrStNameNum(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrStNameNum(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrStNameNum(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrStNameNum(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return 0;
            }
        }

        public String selectTransName(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrStName(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrStName(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrStName(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrStName(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrStName(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return "";
            }
        }

        /**
         * Slots outside 1 to 5 return null. Callers must check for it before drawing the image.
         */
        public PImage selectTransImage(int i) {
            switch (i) {
                case 1:
                    return getImage.getTrNameInfoImage(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return getImage.getTrNameInfoImage(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return getImage.getTrNameInfoImage(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return getImage.getTrNameInfoImage(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return getImage.getTrNameInfoImage(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return null;
            }
        }

        /**
         * Slots outside 1 to 5 return null, the same as selectTransImage.
         */
        public PImage selectTransStaImage(int i) {
            switch (i) {
                case 1:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return null;
            }
        }


        /**
         * Counts the filled transfer slots for station i, giving a result from 0 to 5. A slot
         * counts when its id is 0 or more, so negative ids mark empty slots. i is used as given,
         * without adding stNum, num or the pass offset.
         */
        public int transCount(int i) {
            int k;
            k = 0;
            if (xmlData.getTrans1(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans2(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans3(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans4(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans5(i) >= 0) {
                k++;
            }
            return k;
        }


        // 周囲8方向にずらして重ね描きし、太字に見せる
        public void boldfont(String f, int x, int y) {

            text(f, x - 1, y);
            text(f, x + 1, y);
            text(f, x, y + 1);
            text(f, x, y - 1);

            text(f, x + 1, y + 1);
            text(f, x + 1, y - 1);
            text(f, x - 1, y + 1);
            text(f, x - 1, y - 1);

        }

        /**
         * The parameter shadows the field num, so the station offset is written as this.num. The
         * slot parameter replaces it only in the switch.
         */
        public int selectTransColorR(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_r(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_r(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_r(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_r(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_r(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        public int selectTransColorG(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_g(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_g(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_g(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_g(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_g(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        public int selectTransColorB(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_b(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_b(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_b(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_b(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_b(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        /**
         * Draws the transfer header bar, a grey rule at y = rate(285) across the 1280-unit width,
         * and the label above it. Positions are given in base units and scaled by rate. The bar
         * image starts at a fixed x of -6 and is 1300 units wide, so it overhangs both edges.
         */
        public void tansInfo_top() {
            //乗り換え
            image(getImage.getTrans_bar(), -6, rate(210), rate(1300), rate(82));
            stroke(106);
            // This weight is 2 pixels at every scale, because it does not go through rate.
            strokeWeight(2);
            line(0, rate(285), rate(1280), rate(285));


            textFont(fontData.getFont9());
            textSize(rate(44));
            fill(0);
            text("のりかえ / Transfer", rate(640), rate(274));
        }

        // 表示倍率に合わせて拡縮
        public int rate(int r) {
            // The cast truncates toward zero. At a rate of 1.5, rate(31) gives 46 rather than
            // 46.5. Summing separately scaled parts, such as i - rate(6) + rate(6), can differ by
            // a pixel from scaling the total once.
            return (int) (r * xmlData.getRate());
        }

}//transInfo

	// 路線上のトランスファーを表示するクラス
	class transferView{
		Pattern pattern = Pattern.compile("M|W");

		// 表示中の駅に応じてトランスファーを描画する関数
		public void view(int index, int current, int roma, int offset){
			int gap = 0;					// 全トランスファーがある場合の表示間隔調整値
			int[] heights = new int[4];		// 駅名表示位置調整用
			int[] heightSizes = new int[4];	// 画像の表示サイズ調整用

			textFont(fontData.getFontN3());
			textSize(rate(10));
			// Routes with fewer than 8 stations fit on screen, so the column number is the station
			// number.
			if(xmlData.getStNameSize() < 8){
				// When all five transfer slots are used, gap = 7 packs the rows tighter. Each row
				// then advances 37 - 7 = 30 instead of 37. Per-slot name adjustment is skipped in
				// that case.
				if(xmlData.getTrans1(index) >= 0
						&& xmlData.getTrans2(index)>= 0
						&& xmlData.getTrans3(index) >= 0
						&& xmlData.getTrans4(index) >= 0
						&& xmlData.getTrans5(index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, index);
			}
			else if(xmlData.getStNameSize() < current + 8){
				if(xmlData.getTrans1(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans2(xmlData.getStNameSize()-8+index)>= 0
						&& xmlData.getTrans3(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans4(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans5(xmlData.getStNameSize()-8+index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(xmlData.getStNameSize()-8+index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, xmlData.getStNameSize()-8+index);
			}
			else{
				if(xmlData.getTrans1(current+index) >= 0
						&& xmlData.getTrans2(current+index)>= 0
						&& xmlData.getTrans3(current+index) >= 0
						&& xmlData.getTrans4(current+index) >= 0
						&& xmlData.getTrans5(current+index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(current+index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, current+index);
			}
			// Leaves the fill and stroke state neutral for whatever is drawn next.
			fill(0);
			noStroke();
		}

		// 駅名表示位置を調整する関数
		public void transferHeight(int index,int[] heights, int[] heightSizes, int roma){
			for(int slot = 0; slot < 4; slot++){
				if(selectTransFlag(slot, index)){
					if(slot == 0){
						if(selectTransNameFlag(slot, index, roma) == 0){
							heights[0] = 7;
							heightSizes[0] = 7;
						}
					}
					else{
						if(selectTransNameFlag(slot, index, roma) == 0){
							// The value builds on the previous slot's height, so slots must be
							// filled in ascending order.
							heights[slot] = heights[slot-1] + 7;
							heightSizes[slot] = 7;
						}
						else{
							heights[slot] = heights[slot-1];
						}
					}
				}
			}
		}

		// トランスファー駅の駅名を表示するかを返す関数
		public int selectTransNameFlag(int slot, int index, int roma){
			// roma 0 reads the Japanese name flag; any other value reads the romanized one. A slot
			// outside 0 to 4 returns 0.
			if(roma==0){
				switch(slot){
				case 0:
					return xmlData.getTrNameFlag(xmlData.getTrans1(index));
				case 1:
					return xmlData.getTrNameFlag(xmlData.getTrans2(index));
				case 2:
					return xmlData.getTrNameFlag(xmlData.getTrans3(index));
				case 3:
					return xmlData.getTrNameFlag(xmlData.getTrans4(index));
				case 4:
					return xmlData.getTrNameFlag(xmlData.getTrans5(index));
				}
			}
			else{
				switch(slot){
				case 0:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans1(index));
				case 1:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans2(index));
				case 2:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans3(index));
				case 3:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans4(index));
				case 4:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans5(index));
				}
			}
			return 0;
		}

		// 路線上のトランスファーの描画
		public void viewTransfer(int index,int gap, int offset,int[] heights, int[] heightSizes, int roma, int trIndex){
			int sum = 0;

			// トランスファーの数の回数分の路線図描画の繰り返し
			for(int slot2 = 0; slot2 < 5; slot2++){
				if(selectTransFlag(slot2,trIndex)){
					if(selectTransMarc(slot2,trIndex) == 0){//アイコンが無い場合
						noFill();
						stroke(selectTransColorR(slot2,trIndex),selectTransColorG(slot2,trIndex),selectTransColorB(slot2,trIndex));
						strokeWeight(rate(7));
						// Circles are drawn from the center: 102 = 89 + 13, half of the mark size
						// that the square marks place by their corner.
						ellipse(rate3(102 + 140*index,105),
								rate(328 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(20), rate(20));
						fill(0);
						textSize(rate(10));
						// A label goes in the circle only when it is a single character.
						if(selectTransLogo(slot2,trIndex).length() == 1 ){
							text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
									rate(332 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 1){	//国鉄のアイコンの場合
						image(getImage.getRail(), rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27));
					}
					else if(selectTransMarc(slot2,trIndex) == 2){	//四角いアイコン
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
					}
					else if(selectTransMarc(slot2,trIndex) == 3){	//角丸の四角に文字を表示
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27),
								rate(6));
						// If the mean of the line color's channels is above 150, the background is
						// light, so the label is dark grey. Otherwise it is white.
						if( ( selectTransColorR(slot2,trIndex) + selectTransColorG(slot2,trIndex) + selectTransColorB(slot2,trIndex) )/3 > 150){
							fill(60);
						}
						else{
							fill(255);
						}
						// Two-character labels containing M or W use the smaller size so the wide
						// letters fit inside the mark.
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(12));
							text(selectTransLogo(slot2,trIndex), rate3(103 + 140*index, 105),
									rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
						else{
							textSize(rate(16));
							text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
									rate(334 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 4){ //背景にしましまつける
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
						image(getImage.getSeibu_layer(), rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
					}
					else if(selectTransMarc(slot2,trIndex) == 5){ //角丸枠に文字を表示
						stroke(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						strokeWeight(rate(3));
						fill(255);
						rect(rate3(90 + 140*index, 131),
								rate(316 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(24), rate(24),
								rate(4));
						fill(0);
						noStroke();
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(12));
							text(selectTransLogo(slot2,trIndex),
									rate3(103 + 140*index, 105),
									rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
						else{
							textSize(rate(16));
							text(selectTransLogo(slot2,trIndex),
									rate3(102 + 140*index, 105),
									rate(334 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 6){	//輪っかに文字を表示
						noFill();
						stroke(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						strokeWeight(rate(2));
						ellipse(rate3(102 + 140*index, 105),
								rate(328 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(24), rate(24));
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(10));
						}
						else{
							textSize(rate(14));
						}
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
								rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
					}
					else{
						// Any mark type not handled above is drawn as an image chosen by the
						// transfer number.
						image(getImage.getMarc(selectTransMarcNum(slot2,trIndex)),
								rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27));
					}

					//TrNameImageの描画
					if(roma==0){
						image(getImage.getTrNameImage(selectTransMarcNum(slot2,trIndex)),
								rate3(121 + 140*index, 67),
								rate(315 - 37*slot2 + gap*(slot2+1)
										+ selectAddHeight(slot2, heights) + offset),
								rate(104), rate(37-gap-selectAddHeightImageSize(slot2, heightSizes)));
					}
					else{
						image(getImage.getTrNameRomaImage(selectTransMarcNum(slot2,trIndex)),
								rate3(121 + 140*index, 67),
								rate(315 - 37*slot2 + gap*(slot2+1)
										+ selectAddHeight(slot2, heights) + offset),
								rate(104), rate(37-gap-selectAddHeightImageSize(slot2, heightSizes)));
					}
				}
			}
		}

		// トランスファーの番号を返す関数
		public int selectTransMarcNum(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTrans1(trIndex);
			case 1:
				return xmlData.getTrans2(trIndex);
			case 2:
				return xmlData.getTrans3(trIndex);
			case 3:
				return xmlData.getTrans4(trIndex);
			case 4:
				return xmlData.getTrans5(trIndex);
			}
			// The fallback 1 for an out-of-range slot is returned without checking the data.
			return 1;
		}

		//トランスファー情報の有無を返す関数
		public boolean selectTransFlag(int slot, int trIndex){
			switch(slot){
			case 0:
				if(xmlData.getTrans1(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 1:
				if(xmlData.getTrans2(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 2:
				if(xmlData.getTrans3(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 3:
				if(xmlData.getTrans4(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 4:
				if(xmlData.getTrans5(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			}
			return false;
		}

		//トランスファーのマークの種類を返す関数
		public int selectTransMarc(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getMarc(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getMarc(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getMarc(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getMarc(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getMarc(xmlData.getTrans5(trIndex));
			}
			// An out-of-range slot falls back to mark type 1, the rail image.
			return 1;
		}

		public int selectTransColorR(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_r(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_r(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_r(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_r(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_r(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		public int selectTransColorG(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_g(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_g(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_g(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_g(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_g(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		public int selectTransColorB(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_b(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_b(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_b(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_b(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_b(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		// 表示位置の調整値を返す関数
		public int selectAddHeight(int slot, int[] heights){
			switch(slot){
			case 0:
				return heights[0];
			case 1:
				return heights[1];
			case 2:
				return heights[2];
			case 3:
				return heights[3];
			// Slot 4 never takes a name adjustment, since transferHeight only fills slots 0 to 3.
			case 4:
				return 0;
			}
			return 0;
		}

		// 画像の表示サイズの調整値を返す関数
		public int selectAddHeightImageSize(int slot, int[] heightSizes){
			switch(slot){
			case 0:
				return heightSizes[0];
			case 1:
				return heightSizes[1];
			case 2:
				return heightSizes[2];
			case 3:
				return heightSizes[3];
			case 4:
				return 0;
			}
			return 0;
		}

		public String selectTransLogo(int slot, int trIndex){
			switch(slot){
			case 0:
				return  xmlData.getTrLogo(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTrLogo(xmlData.getTrans2(trIndex));

			case 2:
				return xmlData.getTrLogo(xmlData.getTrans3(trIndex));
			case 3:
				return  xmlData.getTrLogo(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTrLogo(xmlData.getTrans5(trIndex));
			}
			return "";
		}

		// 倍率に応じて描画サイズを調整する
		public int rate(int x){
			return (int)(x * xmlData.getRate());
		}

		public int rate2(int x){
			// A nonzero influence mirrors x across the canvas size.
			if(xmlData.getInfluence() != 0){
				return xmlData.getSize() - (int)(x * xmlData.getRate());
			}
			return (int)(x * xmlData.getRate());
		}

		/**
		 * When the layout is mirrored, the item's width w is also subtracted so its left edge
		 * lands in the mirrored spot. Example: size 800, rate 1, x 89, w 131 gives 580. Otherwise
		 * w is ignored.
		 */
		public int rate3( int x, int w){
			if(xmlData.getInfluence() != 0){
				return xmlData.getSize() - (int)(x * xmlData.getRate()) - (int)(w * xmlData.getRate());
			}
			return (int)(x * xmlData.getRate());
		}
}

	// XMLからデータを取得するクラス
	class xml{
		XML xml;
		/**
		 * Returns 0 on success and -1 on failure, with the reason left in msg. Each section's
		 * exceptions are mapped to a message naming that element.
		 */
		public int setXml(){
			// XMLファイルの読み込み
			xml = loadXML(xmlData.getPath());

			// 読み込みエラー時に"lcd"の要素が無い場合
			try{
				// The outer catch also covers loadXML giving no document: calling getName on it
				// throws, and this is reported as broken syntax.
				if("lcd".equals(xml.getName())){
					// "head"の要素
					try{
						println(datalog("head:train", "start", "reading the XML"));
						// "head"内の要素数を確認
						for(int i = 0; i < xml.getChild("head").getChildCount(); i++){
							// Rejects head when it has more than 3 children.
							if(i > 2){
								msg = "<train>要素の設定可能数は１つまでです。";
								return -1;
							}
						}
						if(train(xmlData) == -1){ return -1;} // "train"の要素
						println(datalog("head:train", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<head>要素が設定されていません";
						return -1;
					}
					// "transfer"の要素を取得
					try{
						println(datalog("transfer:route_data", "start", "reading the XML"));
						if(transfer(xmlData) == -1){ return -1;}
						println(datalog("transfer:route_data", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<transfer>要素が設定されていません";
						return -1;
					}
					// "line"の要素を取得
					try{
						println(datalog("line", "start", "reading the XML"));
						if(line_route(xmlData) == -1){ return -1;}
						// The first and last stations are marked after the line is read, because
						// getStNumSize depends on line_route having run.
						xmlData.setPass(0,0);
						xmlData.setPass(0,xmlData.getStNumSize()-1);
						println(datalog("line", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<line>要素が設定されていません。";
						return -1;
					}
					return 0;
				}
				else{
					try{
						throw new Exception();
					}
					catch(Exception e){
						msg = "<lcd>要素が設定されていません。。";
						return -1;
					}
				}
			}
			catch(Exception e){
				msg = "XMLの構文が崩れています。\n終了タグの不設定等の問題が考えられます。\nXMLファイルの設定内容を見直してください。";
				return -1;
			}
		}


  //////////////////////
  // xml読み込みクラス  //
  //////////////////////
    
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



		/**
		 * Reads the <route> elements of <line> and their <station> elements into params, in
		 * document order. Returns 0 on success; on the first bad attribute it sets msg and
		 * returns -1.
		 */
		public int line_route(Parameter params) {
			XML line = xml.getChild("line");
			Integer n;
			String str;
			int stationNo = 0; // 全<route>を通した駅の番号(0から)
			// <transfer>と同じく、奇数番目の子ノードのみを<route>要素として扱う
			for (int i = 1; i < line.getChildCount(); i += 2) {
				XML route = line.getChild(i);
				int routeNo = (i / 2) + 1;
				String where = routeNo + "番目の<route>要素";
				if (!"route".equals(route.getName())) {
					msg = "<line>要素内に<route>要素以外の要素が設定されています。";
					return -1;
				}
				if ((n = lineInt(route, routeNo, where, "red", 0, 255, false)) == null) return -1;
				params.setL_r(n);
				if ((n = lineInt(route, routeNo, where, "green", 0, 255, false)) == null) return -1;
				params.setL_g(n);
				if ((n = lineInt(route, routeNo, where, "blue", 0, 255, false)) == null) return -1;
				params.setL_b(n);
				// 二本目の帯の色。未設定または空なら-1(帯なし)
				if ((n = lineInt(route, routeNo, where, "red2", 0, 255, true)) == null) return -1;
				params.setL_r2(n);
				if ((n = lineInt(route, routeNo, where, "green2", 0, 255, true)) == null) return -1;
				params.setL_g2(n);
				if ((n = lineInt(route, routeNo, where, "blue2", 0, 255, true)) == null) return -1;
				params.setL_b2(n);
				params.setLine_logo(lineStr(route, routeNo, where, "logo", true));
				if ((n = lineInt(route, routeNo, where, "marc", 0, 6, false)) == null) return -1;
				params.setLine_marc(n);
				if ((n = lineInt(route, routeNo, where, "neg", 0, 1, false)) == null) return -1;
				params.setNegTmp(n);
				params.setThrough(lineStr(route, routeNo, where, "through", true));
				params.setType(lineStr(route, routeNo, where, "type", true));
				params.setTypeRoma(lineStr(route, routeNo, where, "type_roma", true));
				if ((n = lineInt(route, routeNo, where, "type_img", 0, Integer.MAX_VALUE, true)) == null) return -1;
				if (n >= 0 && loadImage("data/plugin/type/" + n + ".png") == null) {
					msg = where + "のtype_img属性が不正です。\ntype_img属性で指定したファイル「" + n + ".png」は存在しません。";
					return -1;
				}
				params.setTypeImg(n);
				if ((n = lineInt(route, routeNo, where, "t_red", 0, 255, false)) == null) return -1;
				params.setT_r(n);
				if ((n = lineInt(route, routeNo, where, "t_green", 0, 255, false)) == null) return -1;
				params.setT_g(n);
				if ((n = lineInt(route, routeNo, where, "t_blue", 0, 255, false)) == null) return -1;
				params.setT_b(n);
				if ((n = lineInt(route, routeNo, where, "b_red", 0, 255, false)) == null) return -1;
				params.setB_r(n);
				if ((n = lineInt(route, routeNo, where, "b_green", 0, 255, false)) == null) return -1;
				params.setB_g(n);
				if ((n = lineInt(route, routeNo, where, "b_blue", 0, 255, false)) == null) return -1;
				params.setB_b(n);
				if ((n = lineInt(route, routeNo, where, "b_flag", 0, 1, false)) == null) return -1;
				params.setB_flag(n);
				params.setThroughMini(lineStr(route, routeNo, where, "through_mini", true));
				params.setTypeMini(lineStr(route, routeNo, where, "type_mini", true));
				params.setThroughMiniRoma(lineStr(route, routeNo, where, "through_mini_roma", true));
				params.setTypeMiniRoma(lineStr(route, routeNo, where, "type_mini_roma", true));

				if (route.getChildCount() < 2) {
					msg = where + "内に<station>要素が設定されていません。";
					return -1;
				}
				for (int j = 1; j < route.getChildCount(); j += 2, stationNo++) {
					XML station = route.getChild(j);
					where = routeNo + "番目の<route>要素内の" + (stationNo + 1) + "番目の<station>要素";
					if (!"station".equals(station.getName())) {
						msg = routeNo + "番目の<route>要素内に<station>要素以外の要素が設定されています。";
						return -1;
					}
					params.addFlag(routeNo - 1);
					params.setNeg(params.getNegTmp());
					if ((str = lineStr(station, stationNo + 1, where, "name", false)) == null) return -1;
					params.addStName(str);
					if ((str = lineStr(station, stationNo + 1, where, "name_kana", false)) == null) return -1;
					params.addStNameKana(str);
					if ((str = lineStr(station, stationNo + 1, where, "name_roma", false)) == null) return -1;
					params.addStNameRoma(str);
					// 空のlogoは路線のlogoを使う
					str = lineStr(station, stationNo + 1, where, "logo", true);
					params.addStLogo("".equals(str) ? params.getLine_logo(routeNo - 1) : str);
					if ((n = lineInt(station, stationNo + 1, where, "no", 0, 99, true)) == null) return -1;
					params.addNumber(n);
					if ((n = lineInt(station, stationNo + 1, where, "stnum", 0, Integer.MAX_VALUE, false)) == null) return -1;
					params.addStNum(n);
					if ((n = lineInt(station, stationNo + 1, where, "pass", 0, 1, false)) == null) return -1;
					params.addPass(n);
					if ((n = lineInt(station, stationNo + 1, where, "time", 0, Integer.MAX_VALUE, false)) == null) return -1;
					params.addStTime(n);
					if ((n = lineInt(station, stationNo + 1, where, "platform", 0, 3, false)) == null) return -1;
					int platform = n;
					params.addPlatform(n);
					// 停車位置を0から始まる数字に
					if ((n = lineInt(station, stationNo + 1, where, "stop", 1, 16, false)) == null) return -1;
					params.addStop(n - 1);
					if ((n = lineInt(station, stationNo + 1, where, "homelength", 2, 16, false)) == null) return -1;
					if (n % 2 != 0) {
						msg = where + "のhomelength属性の値が不正です。\n数値は2～16の偶数で設定してください。";
						return -1;
					}
					params.addHomelength(n);
					// 階段は「位置,アイコン」の組の繰り返し
					if ((str = lineStr(station, stationNo + 1, where, "stairs", false)) == null) return -1;
					String[] m = split(str, ",");
					for (int k = 0; k < m.length; k++) {
						int icon;
						try {
							icon = Integer.parseInt(m[k]);
						} catch (Exception e) {
							icon = -1;
						}
						if (m.length % 2 != 0 || icon < 0 || (k % 2 == 1 && icon > 4
								&& (icon < 30 || icon > 129 || loadImage("data/plugin/icon/" + icon + ".png") == null))) {
							msg = where + "のstairs属性が不正です。\nstairs属性は「位置,アイコン」の組で設定してください。\n"
									+ "アイコンは0～4、または30～129(data/plugin/icon/の画像)です。";
							return -1;
						}
					}
					params.addStairs(str);
					// 出口は「位置,両数,配置,日本語,英語」の組の繰り返し
					if ((str = lineStr(station, stationNo + 1, where, "exit", false)) == null) return -1;
					m = split(str, ",");
					for (int k = 0; k < m.length; k++) {
						try {
							if (m.length % 5 != 0 || (k % 5 < 2 && Integer.parseInt(m[k]) < 0)) throw new Exception();
						} catch (Exception e) {
							msg = where + "のexit属性が不正です。\nexit属性は「位置,両数,配置,日本語,英語」の組で設定してください。";
							return -1;
						}
					}
					params.addExit(str);
					if (transfer(params, i, j, stationNo) == -1) return -1;
					if (meeting(stationNo, i, j, platform) == -1) return -1;
				}
			}
			return 0;
		}

		// <line>内の数値属性を読み込む。数値以外・範囲外ならmsgを設定してnullを返す
		// optなら未設定または空の値を-1(なし)とする
		Integer lineInt(XML e, int no, String where, String name, int min, int max, boolean opt) {
			String str = lineStr(e, no, where, name, true);
			if (opt && "".equals(str)) return -1;
			try {
				int n = Integer.parseInt(str);
				if (n >= min && n <= max) return n;
				msg = where + "の" + name + "属性の値が不正です。\n数値は" + min + "～" + max + "の範囲で設定してください。";
			} catch (Exception ex) {
				msg = where + "の" + name + "属性の値が不正です。\n" + name + "属性が設定されていない、または値が数値以外です。";
			}
			return null;
		}

		// <line>内の文字列属性を読み込む。未設定は""とし、emptyでなければ空の値はmsgを設定してnullを返す
		String lineStr(XML e, int no, String where, String name, boolean empty) {
			String str = e.getString(name, "");
			println(datalog("station".equals(e.getName()) ? "line:route:station" : "line:route", "load",
					name + "[" + no + "] = " + str));
			if (empty || !"".equals(str)) return str;
			msg = where + "の" + name + "属性の値が不正です。\n" + name + "属性が設定されていない、または値が空です。";
			return null;
		}

		/**
		 * Returns 0 on success and -1 on failure with msg set; on failure the lists may already
		 * hold this station's earlier entries.
		 */
		public int meeting(int stationNo, int lineNo, int line_stNo, int phase) {
			XML trainStation = xml.getChild("line").getChild(lineNo).getChild(
					line_stNo);
			String str = trainStation.getString("meeting");
			println(datalog("line:route:station", "load", "meeting["
					+ (stationNo + 1) + "] = " + str));
			// Phases 0 and 1 still add zero entries to all three lists, so every station keeps one
			// entry per list whatever the phase.
			if (phase == 0 || phase == 1) {
				xmlData.addM_trans(0);
				xmlData.addM_organization(0);
				xmlData.addM_stop(0);
			} else if (str == null || "".equals(str)) { // nullの場合
				// lineNo / 2 + 1 gives the route number, e.g. lineNo 5 is the third route.
				msg =
						((lineNo / 2) + 1)
								+ "番目の<route>要素内の"
								+ (stationNo + 1)
								+ "番目の<station>要素のmeeting属性が不正です。\n"
								+ "meeting属性が設定されていない、または値が空です。\n"
								+ "対象のplatform属性が2または3の場合は値を設定してください。";
				return (-1);
			} else {
				// Splits into transfer line, car count and stop position; a wrong item count is
				// only reported after all three parse, so fewer than three items surface as the
				// non-numeric error.
				String[] m = split(str, ",");
				int[] num;
				try { // 整数変換可能か
					num = new int[3];
					num[0] = Integer.parseInt(m[0]);
					num[1] = Integer.parseInt(m[1]);
					num[2] = Integer.parseInt(m[2]);
					// The stop position is stored 0-based, e.g. "3,4,2" gives stop 1 and allows at
					// most 16 - 4 = 12.
					num[2]--; // 停車位置を0から始まる数字に
				} catch (Exception e) {
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "数値以外の値が設定されています。";
					return (-1);
				}
				if (m.length != 3) { // 設定項目数は3つか
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性の設定項目数が"
									+ "不正です。\n設定項目数は3つ(,(カンマ）を2つ)に"
									+ "してください。";
					return (-1);
				}
				for (int i = 0; i < m.length; i++) { // 空の値がないか
					if ("".equals(m[i])) {
						msg =
								((lineNo / 2) + 1)
										+ "番目の<route>要素内の"
										+ (stationNo + 1)
										+ "番目の<station>要素のmeeting属性に空の値があります。\n"
										+ "meeting属性は「乗り換え路線,編成数,停車位置」で構成して"
										+ "ください。";
						return (-1);
					}
				}
				if (num[0] > xmlData.getMarcSize()) { // 乗り換え路線が不正
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "第一属性値に<transfer>要素内の<route_data>要素数以上の"
									+ "値が設定されています。";
					return (-1);
				}
				if (num[0] < 1) { // 乗り換え路線が不正
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "0または負の値は設定できません。";
					return (-1);
				}
				// The transfer line is stored 0-based before the car count is checked.
				xmlData.addM_trans(num[0] - 1);
				if (num[1] < 1 || num[1] > 16) { // 編成数が不正
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "第二属性値に0未満または16以上の値が設定されています。";
					return (-1);
				}
				xmlData.addM_organization(num[1]);
				if (num[2] < 0 || num[2] > 16) { // 停車位置が不正
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "第三属性値に0未満または16以上の値が設定されています。";
					return (-1);
				}
				// Car count plus 0-based stop must fit 16 positions, so the 1-based stop ranges
				// from 1 to 17 - cars.
				if (num[1] + num[2] > 16) { // 編成数と停車位置の組み合わせが不正
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のmeeting属性が不正です。\n"
									+ "編成数が" + num[1]
									+ "なのでstop属性の第三属性の値は1～"
									+ (17 - num[1]) + "の範囲で設定してください。";
					return (-1);
				}
				xmlData.addM_stop(num[2]);
			}
			return (0);
		}

		public int transfer(Parameter lcdData, int lineNo, int line_stNo,
				int stationNo) {
			int[] num = { 0, 0, 0, 0, 0 };

			// Any other failure, such as a missing trans attribute or station element, lands in
			// the outer catch.
			try {
				XML trainStation = xml.getChild("line").getChild(lineNo).getChild(
						line_stNo);
				String[] m = split(trainStation.getString("trans"), ",");
				String str = trainStation.getString("trans");
				println(datalog("line:route:station", "load", "trans["
						+ (stationNo + 1) + "] = " + str));
				if (m.length != 5) {
					msg =
							((lineNo / 2) + 1) + "番目の<route>要素内の"
									+ (stationNo + 1)
									+ "番目の<station>要素のtrans属性の設定項目数が"
									+ "不正です。\n設定項目数は5つ(,(カンマ）を4つ)に"
									+ "してください。";
					return (-1);
				}
				// An empty item becomes 0, and any item after a 0 is forced to 0, so "2,0,5,,1"
				// yields 2,0,0,0,0.
				for (int i = 0; i < 5; i++) {
					if ("".equals(m[i]))
						m[i] = "0";
					if (i != 0 && "0".equals(m[i - 1]))
						m[i] = "0";
					try { // 整数変換可能か
						num[i] = Integer.parseInt(m[i]);
					} catch (Exception e) {
						msg =
								((lineNo / 2) + 1) + "番目の<route>要素内の"
										+ (stationNo + 1)
										+ "番目の<station>要素の\n"
										+ "trans属性に数値以外の値が設定されています。";
						return (-1);
					}
					if (num[i] < 0) {
						msg =
								((lineNo / 2) + 1) + "番目の<route>要素内の"
										+ (stationNo + 1)
										+ "番目の<station>要素のtrans属性が不正です。\n"
										+ "負の値は設定できません。";
						return (-1);
					}
					if (num[i] > lcdData.getMarcSize()) { // 乗り換え路線数が不正
						msg =
								((lineNo / 2) + 1) + "番目の<route>要素内の"
										+ (stationNo + 1)
										+ "番目の<station>要素のtrans属性が不正です。\n"
										+ "<transfer>要素内の<route_data>要素数以上の"
										+ "値が設定されています。";
						return (-1);
					}
					// After this, 0 entries become -1, marking an empty slot, and 1..size become
					// 0-based indexes.
					num[i]--; // 数値で書かれたマーク番号を0から始まる数字に
				}

				lcdData.addTrans1(num[0]);
				lcdData.addTrans2(num[1]);
				lcdData.addTrans3(num[2]);
				lcdData.addTrans4(num[3]);
				lcdData.addTrans5(num[4]);
				return (0);
			} catch (Exception e) {
				msg =
						((lineNo / 2) + 1) + "番目の<route>要素内の"
								+ (stationNo + 1) + "番目の<station>要素のtrans属性"
								+ "が不正です。\ntrans属性の値を設定して\nください。";
				return (-1);
			}
		}

	//=============================================================================================
	//|	xml
	//|		XML文章の解釈を行う
	//-------------------------------------------------------------------------------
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
			catch (Exception e)
			{
				msg = "<head>要素の設定が不正です。\n<head>要素内には<train>要素を設定してください。";
				return -1;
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

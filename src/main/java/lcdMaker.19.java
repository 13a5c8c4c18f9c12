import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * LCD映像制作ツールメインクラス
 *
 */
public class lcdMaker extends PApplet {
	//ファイル系
	Parameter xmlData=new Parameter(); //スタイルの情報を一括して持っているクラス
	getImage getImage=new getImage(); //スタイルの画像を一括して持っているクラス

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
				// Marc values of 5 or less get the shared placeholder so the list keeps one entry
				// per getMarc index; only values above 5 load a transfer plugin image named after
				// the value.
				if(xmlData.getMarc(marc)>5){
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
		int eng = 000; //駅名の透明度用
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

	}


}

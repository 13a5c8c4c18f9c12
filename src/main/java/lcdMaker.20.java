import processing.core.PApplet;

public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();
	font fontData = new font();
	lcdview view = new lcdview();

	int mode = 0;
	int stNum = 0;
	boolean motion_flag = false;
	//アニメーションの種類
	int viewType = 0;
	boolean init_flag = false;
	//アニメーション繰り返し用
	boolean selectMotionFlag = false;
	boolean selectMotionFlag2 = false;

	/**
	 * lcd全体のView制御用クラス
	 */
	class lcdview {
		int time = 0;
		int[] stNameMo, stNameEnd;
		int num, motionNum, motionFlag, mapMotion;
		//各インスタンスの宣言
		logo logo;
		longMap longMap;
		carBox carBox;
		doar doar;
		transInfo transInfo;
		motion motionView;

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
	}
}

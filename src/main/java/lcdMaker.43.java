import processing.core.PApplet;
import processing.data.XML;

@SuppressWarnings("serial")
public class lcdMaker extends PApplet {

	private String msg = "";

	Parameter xmlData = new Parameter();

	class xml {

		XML xml;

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
	}
}

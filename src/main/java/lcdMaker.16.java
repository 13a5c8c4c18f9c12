import processing.core.PApplet;

public class lcdMaker extends PApplet{

  Parameter xmlData = new Parameter();

  getImage getImage = new getImage();

  int stNum = 0;
	class carBox{

    int num = 0;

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
    public int rate(int deno){
			// The int cast drops the fraction, so each value is truncated on its own. With a rate
			// of 0.5, 1069 becomes 534 and 49 becomes 24. The sum of two scaled values can
			// therefore be one less than the scaled sum.
			return (int) (deno * xmlData.getRate());
		}
	}
}

import processing.core.PApplet;

@SuppressWarnings("serial")
public class lcdMaker extends PApplet
{
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();

	int stNum=0;

	class carBox
	{
		int num = 0;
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
				// Characters are placed one by one, with buf adding each measured width, so the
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
					buf=buf+(int)textWidth(str[i]);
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
					buf=buf+(int)textWidth(str2[i]);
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
					buf=buf+(int)textWidth(str[i]);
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
					buf=buf+(int)textWidth(str2[i]);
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
	}
}

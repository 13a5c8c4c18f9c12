import processing.core.PApplet;

public class lcdMaker extends PApplet {
    Parameter xmlData = new Parameter();
    int stNum = 0;

    //******************Car box*/
 class carBox{
  /**
   * Every fill and stroke choice tests timetmp < 35. Below 35 the box takes colours from the
   * current flag; at 35 or more it uses fixed greys. Nothing in this class changes timetmp, so it
   * must be set from outside.
   */
  int timetmp=0;

  /**Car box that "big5" at right*/
  public void createCarBoxRightBig5(int x, int y, int width){
    noStroke();
    // The body is the flag colour darkened by 20 on each channel. Processing clamps fill values to
    // 0..255, so a channel under 20 just renders as 0.
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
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
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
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
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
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
    if(timetmp < 35) stroke(255,100);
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
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
    else fill(225);
    beginShape();
      vertex(rate(0+x),rate(18+y));
      vertex(rate(x+width+100),rate(18+y));
      vertex(rate(x+width+100),rate(85+y));
      vertex(rate(0+x),rate(85+y));
      vertex(rate(0+x),rate(18+y));
    endShape();

    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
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
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
    else fill(195);
      beginShape();
        vertex(rate(x+width+106),rate(-1+y));
        vertex(rate(x+width+106),rate(67+y));
        vertex(rate(x+width+99),rate(85+y));
        vertex(rate(x+width+99),rate(18+y));
        vertex(rate(x+width+106),rate(-1+y));
      endShape();

    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
    else fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
      beginShape();
        vertex(rate(0+x),rate(78+y));
        vertex(rate(x+width+99),rate(78+y));
        vertex(rate(x+width+99),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(78+y));
      endShape();

    strokeWeight(2);
    if(timetmp < 35) stroke(255,100);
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
    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
    else fill(225);
    beginShape();
      vertex(rate(0+x),rate(18+y));
      vertex(rate(x+width+102),rate(18+y));
      vertex(rate(x+width+102),rate(85+y));
      vertex(rate(0+x),rate(85+y));
      vertex(rate(0+x),rate(18+y));
    endShape();

    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
    else fill(245);
      beginShape();
        vertex(rate(x+width+106),rate(0+y));
        vertex(rate(x+width+102),rate(18+y));
        vertex(rate(0+x),rate(18+y));
        vertex(rate(1+x+6),rate(0+y));
        vertex(rate(x+width+106),rate(0+y));
      endShape();

    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
    else fill(195);
      beginShape();
        vertex(rate(x+width+106),rate(-1+y));
        vertex(rate(x+width+106),rate(67+y));
        vertex(rate(x+width+101),rate(85+y));
        vertex(rate(x+width+101),rate(18+y));
        vertex(rate(x+width+106),rate(-1+y));
      endShape();

    if(timetmp < 35)fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
    else fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
      beginShape();
        vertex(rate(0+x),rate(78+y));
        vertex(rate(x+width+101),rate(78+y));
        vertex(rate(x+width+101),rate(85+y));
        vertex(rate(0+x),rate(85+y));
        vertex(rate(0+x),rate(78+y));
      endShape();

    strokeWeight(2);
    if(timetmp < 35) stroke(255,100);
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
 }
}

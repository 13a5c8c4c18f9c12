import processing.core.PApplet;

public class lcdMaker extends PApplet {

  Parameter xmlData = new Parameter();

  int stNum=0;


  class carBox {
    int timetmp;

    public void createCarBoxRightBig2(int tmpX, int tmpY, int tmpAddWidth) {
      
      noStroke();
      //背景-ほぼ白
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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

      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
      if(timetmp < 35){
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
  }
  
}

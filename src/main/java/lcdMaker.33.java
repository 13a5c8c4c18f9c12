import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

/*
  Class Name:lcdMaker
 */

public class lcdMaker extends PApplet 
{
  // setup
  Parameter xmlData = new Parameter();  
  font fontData=new font();
  getImage getImage=new getImage();
  
  int stNum=0;
  
  class longMap
  {
    int Y_GRID=320;
    int X_GRID=107;
    
    int arrowTmp=0;
    int motionNum=0;
    int motionFlag=0;//0,2: kanji 1,3: roman
  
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
                  // Two-character logos are drawn at rate(16) so the label fits the circle;
                  // textSize is not reset inside the loop, so later labels keep this size.
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j).intValue()).length()==2){textSize(rate(16));}
                  text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
                }
                else
                {
                  if(xmlData.getNeg(xmlData.getStNameSize()-20+j-1)==0)
                  {
                    if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1).intValue()).length()==2){textSize(rate(16));}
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
                if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j).intValue()).length()==2){textSize(rate(16));}
                text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
              }
            }
            else
            {
              if(j!=19)
              {
                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j)))&&!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1))))
                {
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j-1).intValue()).length()==2){textSize(rate(16));}
                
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
                  if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j).intValue()).length()==2){textSize(rate(16));}
                  text(Logo(xmlData.getStNameSize()-20+j)+"-"+Number(xmlData.getStNameSize()-20+j), rate2(X_GRID+56*j),rate(Y_GRID+52));
                }
              }
              else
              {
                if(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-20+j).intValue()).length()==2){textSize(rate(16));}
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
        int k=i%100;
        return k;
      }
      
      public int rate(int i)
      {
        //size
        int k=(int)(i*xmlData.getRate());
        return k;
      }
      
      /**
       * Mirrors x about getSize() when getInfluence() is non-zero, then scales; e.g. size 1280, x
       * 107 gives 1173 before scaling.
       */
      public int rate2(int i)
      {
        //size
        int k=i;
        if(xmlData.getInfluence()!=0)
        {
          k=xmlData.getSize()-k;
        }
        k=(int)(k*xmlData.getRate());
        return k;
      }
      
      /**
       * Like rate2 but also subtracts the item width num so the mirrored item keeps its left edge
       * on the correct side: size 1280, x 100, num 56 gives 1124.
       */
      public int rate3(int i,int num)
      {
        //reverse axis
        int k=i;
        if(xmlData.getInfluence()!=0)
        {
          k=xmlData.getSize()-k-num;
        }
        k=(int)(k*xmlData.getRate());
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
  }

}

import processing.core.PApplet;

public class lcdMaker extends PApplet {
	// xml 데이터를 추출하기 위한 Parameter Class
	Parameter xmlData = new Parameter();
	// 폰트를 이용한 텍스트 대응을 위한 font Class
	font fontData = new font();
	// 플랫폼 이미지를 제공하는 getImage Class
	getImage getImage = new getImage();
	
	int stNum = 0;
    
	/**
	 * num offsets the station index from stNum, and y holds the platform's base Y after hometype
	 * runs.
	 */
	class carBox{
		
		// 플랫폼 종류에 따라 정해지는 기준 Y좌표
		int y = 0;
		int num = 0;
		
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
		 * Draws exit door boxes and their Korean and English labels for the same station as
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
							// z+1 Korean name, z+2 English name. Reading z+1 and z+2 here needs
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
			        		// A Korean name containing "。" is drawn as two lines; name2L[1] must
			        		// exist, which the indexOf check above ensures.
			        		String[] name2L = split(patternExit[z], "。");
					            // The Korean text sits higher when the following English name will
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
						        // On the lower position, the English line goes below the Korean
						        // text, so it drops further (+221 instead of +195) when the Korean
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
	
	}
}

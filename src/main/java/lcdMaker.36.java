import processing.core.PApplet;

public class lcdMaker extends PApplet
{
	
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();
	
	class makeImage
	{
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
				String trandom = xmlData.getTrNameRoma( i ).replaceAll( ",", " " );
				size( width, height );
				background( 255 );
				text( trandom, 0, rate(18) );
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
			int rate = ( int )( i * xmlData.getRate() );
			return rate;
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
		int x=0, x2=0, y=0, y2=0, time=0, alpha=0, alpha2=0, alpha3=0, aa=0;
		float y3=0, size=0, size2=0, size3=0, size4=0, size5=0, size6=0, size7=0;
		/**
		 * Passing true resets the animation and returns false. The caller should feed the return
		 * value back on later calls so that the reset happens only once.
		 */
		public boolean trainQuick( boolean i )
		{
			if ( i == true )
			{
				alpha = 0;
				alpha2 = 0;
				alpha3= 0;
				time = 0;
				size = 0;
				i = false;
				aa = 0;
			}
			
			image( getImage.getMback(), -5, rate(399), rate(1300), rate(60) );
			textFont( fontData.getFont13() );
			textSize( rate(116) );
			fill( 255, 0, 0, 60 );
			// The mirror, translate and rotate draw the warning text as an upside-down reflection
			// that moves with size. resetMatrix then clears this for the drawing that follows.
			scale( -1, 1 );
			translate( rate(-640), rate((int)(444+(int)size)) );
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
			return i;
		}
	}
}

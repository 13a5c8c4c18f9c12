import processing.core.PApplet;

public class lcdMaker extends PApplet {
	Parameter xmlData=new Parameter();
	lcdview view=new lcdview();
	int stNum=0;
	
	class carBox {
		int x = 0;
		int y = 0;
		int count=0;
		int num=0;
		
		public void carview_meeting(int y) {
				// Uses a fixed split at slot 5 instead of homelength/2. A train ending before slot
				// 5 is drawn forward; one starting after slot 4 is drawn backward.
				if(xmlData.getM_organization(stNum+num+xmlData.getPassNum())+xmlData.getM_stop(stNum+num+xmlData.getPassNum())-1 < 5) {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i<xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum());
							i++) {
							view(i, 0, y, 1,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					
					}
				}
				else if (xmlData.getM_stop(stNum+num+xmlData.getPassNum())>4) {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum())-1;
							i>=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i--) {
							view(i, 0, y, 1,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}
				else {
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum());
							i<5;
							i++) {
							view(i, 0, y, 1,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					
					}
					for (int i=xmlData.getM_stop(stNum+num+xmlData.getPassNum())+xmlData.getM_organization(stNum+num+xmlData.getPassNum())-1;
							i>=5;
							i--) {
							view(i, 0, y, 1,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}
			}
				
		public void carview() {
				// Cars lying wholly before the midpoint (homelength/2) are drawn front to back;
				// cars wholly past it are drawn back to front; a train spanning it is drawn in two
				// passes that meet at the midpoint.
				if(xmlData.getOrganization()+xmlData.getStop(stNum+num+xmlData.getPassNum())-1 < xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2) {
				// With ascending 0 the numbering counts up from 1, otherwise down from
				// organization. For example, organization 4 gives 1,2,3,4 or 4,3,2,1 in drawing
				// order.
				if(xmlData.getAscending()==0)
					this.count=0;
				else
					this.count=xmlData.getOrganization()+1;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i<xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization();
							i++) {
						if(xmlData.getAscending()==0)
							count++;
						else
							count--;
						// Only the car whose number equals getNo() is drawn with viewBig, and only
						// when x is 0, raised 20 pixels.
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, 0,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}else if(xmlData.getStop(stNum+num+xmlData.getPassNum()) > xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2-1){
				if(xmlData.getAscending()==0)
					this.count=xmlData.getOrganization()+1;
				else
					this.count=0;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization()-1;
							i>=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i--) {
						if(xmlData.getAscending()==0)
							count--;
						else
							count++;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, 0,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
				}else {
					if(xmlData.getAscending()==0)
						this.count=0;
					else
						this.count=xmlData.getOrganization()+1;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum());
							i<xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2;
							i++) {
						if(xmlData.getAscending()==0)
							count++;
						else
							count--;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, 0,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}

					// The second half restarts its count from the opposite end, so the two halves
					// number the cars toward each other.
					if(xmlData.getAscending()==0)
						this.count=xmlData.getOrganization()+1;
					else
						this.count=0;
					for (int i=xmlData.getStop(stNum+num+xmlData.getPassNum())+xmlData.getOrganization()-1;
							i>=xmlData.getHomelength(stNum+num+xmlData.getPassNum())/2;
							i--) {
						if(xmlData.getAscending()==0)
							count--;
						else
							count++;
						
					
						if(count==xmlData.getNo()&&this.x==0)
							viewBig(i, y-20,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
						else//전자기판에 표시 O
							view(i, x, y, 0,xmlData.getHomelength(stNum+num+xmlData.getPassNum()));
					}
		}

		// Resets count to its starting value after drawing.
		if(xmlData.getAscending()==0)
			this.count=0;
		else
			this.count=xmlData.getOrganization()+1;
	}
}
}

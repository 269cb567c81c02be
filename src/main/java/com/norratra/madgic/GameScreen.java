/*
 * Runs one puzzle level: it parses the level text into blocs, works out which of six moves the
 * player can make from the blocs touching it, and draws the scene each frame. Shared state flows
 * in a loop: upMoves fills moves and availableMoves from blocs, graphics starts the move whose
 * direction matches the controller's, then sets a draw order for player.fake. When the player is
 * at rest again, upMoves runs once more. It also checks the end bloc and loads the next level from
 * inside upMoves.
 */
package com.norratra.madgic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.game.Bloc;
import com.norratra.madgic.game.Move;
import com.norratra.madgic.game.Player;
import com.norratra.madgic.other.AssetsHelper;
import com.norratra.madgic.other.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GameScreen implements Screen {
	
	/**
	 * Six unit axes, with index i+3 the opposite of index i for i from 0 to 2; move directions,
	 * control textures and availableMoves all use these indexes.
	 */
	Vector3[] normals = new Vector3[6] ;
	Vector3[][] gridVectors = new Vector3[3][6];
	int[][] gridInts = new int[3][6];
	String[][] gridStrings = new String[3][6];
	
	
	
	/**
	 * Indexes 0 to 5 follow the direction numbers from GameController; index 6 is the base pad
	 * drawn under them.
	 */
	Texture[] control = new Texture[7];
	
	
	public Bloc[] floor = null;
	public Bloc[] tfloor = null;
	
	public boolean updateControls = true; //when true, available moves are recomputed once the player stands still
	
	/**
	 * Background colour channels read at bgIndex; each array has one entry, so bgIndex must stay
	 * 0.
	 */
	float bgRed[]={0.82f};
	float bgGreen[]={0.93f};
    float bgBlue[]={0.95f};
    int bgIndex=0;
	
    public static Player player;
    ArrayList<Move> moves = new ArrayList<Move>();
    
    public Madgic game;
    public OrthographicCamera camera;
	public SpriteBatch batch;
	public ArrayList<Bloc>blocs;
	boolean[] availableMoves = new boolean[6];
	
	public Texture tutorial1,tutorial2;
 	
	
    GameController controller;
    
    
	
	public GameScreen(Madgic game) {
		this.game = game;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false,Madgic.w,Madgic.h);
		batch = new SpriteBatch();

		
		
		control[0] = AssetsHelper.get("up");
		control[1] = AssetsHelper.get("downright");
		control[2] = AssetsHelper.get("downleft");
		control[3] = AssetsHelper.get("down");
		control[4] = AssetsHelper.get("upleft");
		control[5] = AssetsHelper.get("upright");
		control[6] = AssetsHelper.get("control");
		
		
		normals[0] = new Vector3(0,0,1);
		normals[1] = new Vector3(1,0,0);
		normals[2] = new Vector3(0,1,0);
		normals[3] = new Vector3(0,0,-1);
		normals[4] = new Vector3(-1,0,0);
		normals[5] = new Vector3(0,-1,0);
		
		gridVectors[0] = new Vector3[6] ;
		gridVectors[1] = new Vector3[6] ;
		gridVectors[2] = new Vector3[6] ;
		for(int i =0;i<gridVectors.length;i++){
			for(int j =0;j<gridVectors[i].length;j++){
				gridVectors[i][j]= null;
			}
		}
		// Utils takes its tile size from the cube3 texture, which must load before any Bloc is
		// made.
		Utils.h = AssetsHelper.get("cube3").getHeight();
		Utils.w = AssetsHelper.get("cube3").getWidth(); 
		


		tutorial1=AssetsHelper.get("tuto1");
		tutorial2=AssetsHelper.get("tuto2");
		
		blocs = new ArrayList<Bloc>();
		player = new Player(AssetsHelper.get("cube3"),"P",0,0,0);
		// The player's fake bloc stays in blocs so it is sorted and drawn with the level;
		// loadlevel puts it back after clearing.
		blocs.add(player.fake);
		
			
			// Needs game.levels loaded and game.reachedlevel at least 0 first, or level 0 is
			// refused and blocs keep only the fake bloc.
			setlevel(0);
			
		
		controller = new GameController(this);
		
		
		
	}
	/**
	 * Returns false and changes nothing when the level is not yet reached; otherwise loads it and
	 * computes the first moves.
	 */
	public boolean setlevel(int level){
		boolean accepted=false;
		
		if(level<=game.reachedlevel){
			
			game.currentlevel=level;
			loadlevel();
			upMoves();
			accepted=true;
			
			bgIndex=0;
		}
		
		
		return accepted;
	}
	void loadlevel(){
		
	    blocs.clear();
        blocs.add(player.fake);
        
        // Each voxel is fields split by ':', needing at least four; the Vector3 is built from
        // fields 0, 2, 1, so the second and third are swapped. Types other than N, S, T and E are
        // skipped.
        String[] voxels = game.levels.get(game.currentlevel).text.split("\\|\\|");
        
        for(int i=0;i<voxels.length;i++){
	        	
	        	String[] coords = voxels[i].split(":");
	        	
	        	if(coords[3].equals("N")){
	        		blocs.add(new Bloc(AssetsHelper.get("cube1"),"N",Integer.parseInt(coords[0]),Integer.parseInt(coords[2]),Integer.parseInt(coords[1])));
	        	
	        	}
	        	
	        	
	        	if(coords[3].equals("S")){
	        		player.setPosition(new Vector3(Integer.parseInt(coords[0]),Integer.parseInt(coords[2]),Integer.parseInt(coords[1])));
	        		// Gives the fake bloc the player's order so it sorts right before the first
	        		// move.
	        		player.fake.order=player.order;
	        	}
	        	
	        	if(coords[3].equals("T")){
	        		blocs.add(new Bloc(AssetsHelper.get("cube3"),"T",Integer.parseInt(coords[0]),Integer.parseInt(coords[2]),Integer.parseInt(coords[1])));
	        	
	        	}
	        	
	        	
	        	if(coords[3].equals("E")){
	        		
	        		blocs.add(new Bloc(AssetsHelper.get("end"),"E",Integer.parseInt(coords[0]),Integer.parseInt(coords[2]),Integer.parseInt(coords[1])));
	        	}
        }        
	        
        
        
        // Textures each T bloc by its neighbours: a T or N bloc with the same vect2 on both sides
        // of an axis picks that axis's half texture. The z pair is tested first, then x, then y;
        // otherwise it gets cube1.
        for(int j=0;j<blocs.size();j++){
	        	
	        	if(blocs.get(j).type=="T"){
	        		Bloc tBloc = blocs.get(j);
	        		Bloc tBlocb = new Bloc(AssetsHelper.get("cube1"),"N",0,0,0);
	        		boolean[]found = new boolean[normals.length];
	        		
	        		for(int i=0;i<normals.length;i++){
	        			found[i]=false;
	        			tBlocb.setPosition(tBloc.vect3.cpy().add(normals[i]));
	        			for(int k=0;k<blocs.size();k++){
	        				if((blocs.get(k).type=="T"||blocs.get(k).type=="N") && blocs.get(k).vect2.equals(tBlocb.vect2)){
	        					found[i]=true;
	        					break;
	        				}
	        			}
	        		}

        			if((found[0]&&found[3])){
        				blocs.get(j).texture=AssetsHelper.get("zhalf");
        			}else if(found[1]&&found[4]){
        				blocs.get(j).texture=AssetsHelper.get("xhalf");
        			}else if(found[2]&&found[5]){
        				blocs.get(j).texture=AssetsHelper.get("yhalf");
        			}else{
        				blocs.get(j).texture=AssetsHelper.get("cube1");
        			}
	        	
	           
	        	}
	        		
	        }
        
        	
	        // Among T blocs that share a vect2, each one with a lower order than another gets the
	        // empty texture, so only the highest-ordered one shows; equal orders are left alone.
	        for(int j=0;j<blocs.size();j++){
	        	if(blocs.get(j).type == "T"){
	        	 for(int k=0;k<blocs.size();k++){
	        		if(blocs.get(k).type == "T" && blocs.get(k).vect2.equals(blocs.get(j).vect2) && blocs.get(k).order<blocs.get(j).order){
	        					blocs.get(k).texture=AssetsHelper.get("empty");
	        			}
	        	 	}
	        	
	        	}
	        }
	        		
      
	}
	
	public Bloc[] getFloor(Bloc b){
		Vector3 searchTmp = new Vector3();
		// One slot for each normal, so every N or T neighbour fits.
		Bloc[] results = new Bloc[normals.length];
		int found = 0;
		// Slots fill from index 0 in search order, so non-null entries are all at the front.
		for(int i=0;i<normals.length;i++){
			searchTmp.set(normals[i]).add(b.vect3);
			
			for(int j=0;j<blocs.size();j++){
				if(blocs.get(j).type=="N" || blocs.get(j).type=="T"){
					if(searchTmp.equals(blocs.get(j).vect3)){
						results[found]=blocs.get(j);
						found+=1;
					}
				}
			}
		}
		return results;
	}
	
	public Bloc[] getTFloor(Bloc flr){
		
	
		// Holds every T bloc sharing flr's vect2, flr itself included when it is T.
		Bloc[] results = new Bloc[blocs.size()];
		int found = 0;
		for(int j=0;j<blocs.size();j++){
			if(blocs.get(j).type=="T" && blocs.get(j).vect2.equals(flr.vect2)){
				results[found]=blocs.get(j);
				found+=1;
			}
		}
		
		return results;
	}
	
	/**
	 * Marks a direction available when any move uses it; a direction shared by several moves is
	 * just set true again.
	 */
	public void upMovesController(){
		for(int i = 0; i< availableMoves.length; i++){
			availableMoves[i]=false;
		}
		for(int i = 0; i<moves.size();i++){
			availableMoves[moves.get(i).direction] = true;
		}
	}
	
	public void upMoves(){
		// Runs first so that, when the end is reached and the next level loads, the moves below
		// are computed against the new level.
		isFinished();
	 	updateControls = false;
		moves.clear();
		floor = getFloor(player);
		for(int k=0;k<floor.length;k++){
			
			if(floor[k]!=null){
				// Floor blocs sit at player plus some normal, so this difference is the opposite
				// normal, which always exists in the table; it names the face the player stands
				// on.
				Vector3 floorplayerdif = new Vector3(player.vect3); //get dif between player and blocs
				floorplayerdif.sub(floor[k].vect3);
				int normalIndex = 0;
				for(int i=0;i<normals.length;i++){
					if(floorplayerdif.equals(normals[i])){
						normalIndex = i;
						break;
					}
				}
				ArrayList<Move> kmoves = getMoves(floor[k],normals[normalIndex]);
				for(int i=0;i<kmoves.size();i++){
					moves.add(kmoves.get(i));
				}
			}
		}
		upMovesController();
	}
	
	
	public ArrayList<Move> getMoves(Bloc bloc,Vector3 normal){
		ArrayList<Move> results = new ArrayList<Move>();
		// A T bloc is handled as the whole group of T blocs sharing its vect2, so a move from any
		// of them counts.
		Bloc[] tBloc = new Bloc[]{bloc};
		if(bloc.type == "T"){
			tBloc= getTFloor(bloc);}
		
		for(int i=0;i<tBloc.length;i++){
			if(tBloc[i]!=null){	
				int normalIndex = 0;
				for(int j=0;j<normals.length;j++){
					if(normal.equals(normals[j])){
						normalIndex = j;
						break;
					}
				}
				Vector3 floor= new Vector3();
				Vector3 closeSFloor= new Vector3();
				for(int j=0;j<normals.length;j++){
					// Skips j equal to normalIndex or normalIndex+3; for normalIndex 0 to 2 that
					// leaves the four sideways directions.
					if(!(j==normalIndex || j==normalIndex+3)){
						floor.set(tBloc[i].vect3).add(normals[j]);
						boolean obstacle = false;
						for(int k=0;k<blocs.size();k++){
							if((blocs.get(k).type=="N" || blocs.get(k).type=="T") && blocs.get(k)!=player){
								if(blocs.get(k).vect3.equals(floor)){
									obstacle=false;
									// Next to an N bloc, the move is blocked when an N or T bloc
									// fills the cell on top of it along the normal.
									if(blocs.get(k).type=="N"){
										for(int l =0;l<blocs.size();l++){
											if((blocs.get(l).type=="N" || blocs.get(l).type=="T") && blocs.get(l).vect3.equals(floor.cpy().add(normals[normalIndex]))){
												obstacle=true;
											}
										}
									}else if(blocs.get(k).type=="T"){
										// Next to a T bloc, the move is blocked when any bloc in
										// the starting T group has an N or T bloc on its side
										// along the normal.
										Bloc[] tCloseBlocs = getTFloor(bloc);
										for(int m=0;m<tCloseBlocs.length && obstacle!=true;m++){
											if(tCloseBlocs[m]!=null){
												for(int l =0;l<blocs.size();l++){
													closeSFloor.set(tCloseBlocs[m].vect3.cpy().add(normals[normalIndex]));
													if((blocs.get(l).type=="N" || blocs.get(l).type=="T")  && blocs.get(l).vect3.equals(closeSFloor)){
														obstacle=true;
														break;
													}
												}
											}
										}
									}
									if(obstacle==false){
										// Each Move keeps the bloc stepped onto, the face normal
										// and the index j, which is the direction the controller
										// and control textures use.
										results.add(new Move(blocs.get(k),normals[normalIndex],j));
									}
								}
							}
						}
					}
				}
			}
		}		
		return results;
	}
	
	void isFinished(){
		
		for(int j = 0;j<blocs.size();j++){
			if(blocs.get(j).type=="E"&& blocs.get(j).vect3.equals(player.vect3)){
				
				// Not the last level: levels 0, 3, 6 and so on show an ad before moving on, and
				// reachedlevel is saved only when a new maximum is set.
				if(game.currentlevel< game.levels.size()-1){
					if(game.currentlevel%3==0){
					game.AdsHandler.showAds(Madgic.SHOWF);
					}
					game.currentlevel+=1;
					
					if(game.currentlevel>game.reachedlevel){
						game.reachedlevel =game.currentlevel;
						game.savescores();
					}
					loadlevel();
					
				}else{
					game.setScreen(game.finishscreen);
				}
	
			}
		}
	}
	
	@Override
	public void render(float delta) {
		graphics();
	}

	public void graphics(){
		
		
           
        // Runs every frame while a direction is held, but a move starts only when the player is at
        // rest, i.e. vect3 equals next.vect3.
        if (controller.direction!=-1){
	            
	            	for(int i=0;i<moves.size();i++){
	            		
	            		if(moves.get(i).direction==controller.direction &&player.vect3.equals(player.next.vect3)){
	            			
		            		boolean front=false;
		            		
					             // front is true when the move's normal is one of the three
					             // positive axes.
					             for (int j = 0; j< 3; j++){
					             if (normals[j].equals(moves.get(i).vect3)){
					            	front=true;

					            	} 

					            }
				            Vector3 destination=moves.get(i).bloc.vect3.cpy();
				            	destination.add(moves.get(i).vect3);
								player.setMove(normals[controller.direction].cpy(),destination,moves.get(i).bloc.type,front);
								// One slot for each floor position k. Null slots are left out of the
								// averages.
								Float[]order_front = new Float[normals.length];
					            Float[]order_behind = new Float[normals.length];
							 
								// Rebuilds floor around the destination to work out where the
								// moving player should sort among the blocs.
								floor = getFloor(player.next);
								for(int k=0;k<floor.length;k++){
									
									if(floor[k]!=null){
										Vector3 floorplayerdif = new Vector3(player.next.vect3); //get dif between player and blocs
										floorplayerdif.sub(floor[k].vect3);
										int normalIndex = 0;
										for(int j=0;j<normals.length;j++){
											if(floorplayerdif.equals(normals[j])){
												normalIndex = j;
												break;
											}
										}
										boolean subfront=false;
										 for (int j = 0; j< 3; j++){
								             if (normals[j].equals(normals[normalIndex]))subfront=true;}
										 
										 // Collects up to three move steps of N and T blocs
										 // reachable from this floor bloc; their orders bound the
										 // player's order.
										 ArrayList<Move> kvoisin = getMoves(floor[k],normals[normalIndex]);
										 ArrayList<Move> kvoisinage = new ArrayList<Move>();
										 
										 for(int j=0;j<kvoisin.size();j++){
											 	if(kvoisin.get(j).bloc.type == "T" || kvoisin.get(j).bloc.type == "N"){
											 		 kvoisinage.add(kvoisin.get(j));
											 		 ArrayList<Move> sub = getMoves(kvoisin.get(j).bloc,kvoisin.get(j).vect3);
											 		 for(int q=0;q<sub.size();q++){
											 			 if(sub.get(q).bloc.type == "T" || sub.get(q).bloc.type == "N"){
											 				 kvoisinage.add(sub.get(q));
												 			 ArrayList<Move> subsub = getMoves(sub.get(q).bloc,sub.get(q).vect3);
												 			 	for(int n=0;n<subsub.size();n++){
												 			 		if(subsub.get(n).bloc.type == "T" || subsub.get(n).bloc.type == "N"){
												 			 			kvoisinage.add(subsub.get(n));
												 			 		}
												 			 	}
												 			 	
														}
												 			 
											 			}
										 			}
											 	}
								
								        // On a positive face the slot takes the largest of x+y+z
								        // of the floor and the neighbourhood orders; on a negative
								        // face the smallest.
								        if(subfront){
								        	order_front[k]=floor[k].vect3.x+floor[k].vect3.y+floor[k].vect3.z;
								        	for(int q=0;q<kvoisinage.size();q++){
								        		if(kvoisinage.get(q).bloc.order>order_front[k]){
								        			order_front[k]=kvoisinage.get(q).bloc.order;
								       		}
								        	}	
								    	}else{
								    		order_behind[k]=floor[k].vect3.x+floor[k].vect3.y+floor[k].vect3.z;
								    		for(int q=0;q<kvoisinage.size();q++){
								    			if(kvoisinage.get(q).bloc.order<order_behind[k]){
								    				order_behind[k]=kvoisinage.get(q).bloc.order;
								    			}
								    		}
								    	}
								
									}
								}
					
					            //calcul average
					            	float sum_front  = 0;
							        float sum_behind  = 0;
					                int num_order_front = 0;
							        int num_order_behind = 0;
							        for(int slot = 0;slot<normals.length;slot++){
					                    if(order_front[slot] != null){
					                        sum_front +=order_front[slot];
					                        num_order_front +=1;
					                        }
					                     }                       
                             
							        for(int slot = 0;slot<normals.length;slot++){
							         	if(order_behind[slot] != null){
							        		sum_behind +=order_behind[slot];
							        		num_order_behind +=1;
							        		}
						        		}                 
   
								        Float result_front  = null;
								        Float result_behind  = null;
								        
								        if(num_order_front > 0)result_front  = (sum_front/num_order_front);
								        if(num_order_behind > 0)result_behind  = (sum_behind/num_order_behind);
								        
				//                    	UPDATE MOVE ORDER
								        if(result_front != null && result_behind != null)
								        {
								            player.fake.order = (result_behind+result_front)/2;
								        }else if(result_front != null){
								            player.fake.order = result_front+0.5f;
								        }else if(result_behind != null){
								            player.fake.order= result_behind-0.5f;
								        }									 
									// Only the first move matching the direction is started each
									// frame.
									break;
	            			}
						}
        }
        
        
        
        Gdx.gl.glClearColor(bgRed[bgIndex],bgGreen[bgIndex],bgBlue[bgIndex],1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        
        // Sorting by order each frame makes lower orders draw first, so higher-ordered blocs cover
        // them.
        Collections.sort(blocs, new BlocComparator());
        player.update();
        player.draw(batch);
        for(int i=0;i<blocs.size();i++){
        	if(blocs.get(i).type=="N"){
        		blocs.get(i).draw(batch);
            }else if(blocs.get(i).type=="P"){
        			blocs.get(i).draw(batch);
        	}else if(blocs.get(i).type=="T"){
    			blocs.get(i).draw(batch);
            }else if(blocs.get(i).type=="E"){
            	blocs.get(i).draw(batch);
            }
        
        }

      for(int i=0;i<blocs.size();i++){
        	blocs.get(i).drawfont(batch);
        }
      
       
        batch.draw(control[6], Madgic.w/2.0f - control[6].getWidth()/2 , Madgic.h - 1.5f*control[6].getHeight()  );
        
        for(int i =0; i<availableMoves.length;i++){
        	if(availableMoves[i])batch.draw(control[i],Madgic.w/2.0f - control[6].getWidth()/2 , Madgic.h - 1.5f*control[6].getHeight());
        }
        
        
        // updateControls turns true while the player moves, so moves are recomputed once per stop
        // rather than every frame.
        if(player.vect3.equals(player.next.vect3)){
        	if(updateControls)upMoves();
        }else{
        	updateControls = true;
        }
        
        
        
   
        // Tutorial pictures are drawn on top only on levels 0 and 1.
        if(game.currentlevel==0)batch.draw(tutorial1, Madgic.w/2.0f - tutorial1.getWidth()*0.2f, Madgic.h/3.0f - tutorial1.getHeight()/2);
        if(game.currentlevel==1)batch.draw(tutorial2,Madgic.w/2.0f - tutorial2.getWidth()*0.4f, Madgic.h - tutorial2.getHeight()*1.3f);

        batch.end();
	}
	
	public class BlocComparator implements Comparator<Bloc> {
	    @Override
	    public int compare(Bloc o1, Bloc o2) {
	        // Orders are scaled by 10 and cut to int, so orders less than 0.1 apart compare equal,
	        // e.g. 3.05 against 3.0 gives 0.
	        return  (int) (o1.order*10 - o2.order*10);
	    }
	}
	
	
	
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void show() {
	
		game.AdsHandler.showAds(Madgic.SHOW);
		// Routes touches and keys to this screen's controller each time the screen is shown.
		Gdx.input.setInputProcessor(controller);
	}
	@Override
	public void hide() {
	
		
	}
	@Override
	public void pause() {
	
		
	}
	@Override
	public void resume() {
		
		
	}
	@Override
	public void dispose() {
		
		 batch.dispose();
		 // Frees the shared textures from AssetsHelper as well as this screen's batch.
		 AssetsHelper.dispose();

	}
	

   
	
}

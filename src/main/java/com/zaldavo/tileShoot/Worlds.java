package com.zaldavo.tileShoot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldavo.tileShoot.proj1.BodyEditorLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Worlds {
    public static final float WORLD_HEIGHT = 531;
public static final float WORLD_WIDTH = 10;
public static final int WORLD_STATE_RUNNING = 0;
public static final int WORLD_STATE_NEXT_LEVEL = 1;
public static final int WORLD_STATE_GAME_OVER = 2;

/**
 * Shared by all instances; update changes y.
 */
public static final Vector2 gravity = new Vector2(0, -18);
public static final int MAX_FALLEN=5; 
public int game_type=3;//infinite mode default

public int endSoundPlayed=0;//set once the end-of-game sound has been played
public float heightSoFar;
public float timer, lastPos;
public int startScore=0, score, score2=60, state, fall=0;
public boolean turn=false, control;

public int mstart, ended;
public float chance=0f;

public Vector2 exploPoint;
public float minVel;
public boolean started, objectsOn;

public final Random rand;
public World world;
public BodyEditorLoader loader;
public final WorldListeners listener;

public ParticleEffect dustParticles = new ParticleEffect();
public ParticleEffect fallingStars = new ParticleEffect();
public final List<ParticleEffect> fire;

public final List<Wall> walls = new ArrayList<Wall>();
public final List<Object> objects = new ArrayList<Object>();
public final List<Object> removable;

public interface WorldListeners{
	public void applause();
	public void ending();
	public void brick(int i);
	public void hbrick();
	public void explosion();
	public void cant();
}

public Worlds(WorldListeners listener){
	this.exploPoint = new Vector2();
	this.listener = listener;
	this.world = new World(gravity, true);
	this.rand = new Random();
	this.loader = new BodyEditorLoader(Gdx.files.internal("data/raw-cubes/towerObj.a"));
	this.removable = new ArrayList<Object>();
	this.heightSoFar = 0;
	this.score = 0;
	this.state = WORLD_STATE_RUNNING;
	fire = new ArrayList<ParticleEffect>();
	generateLevel();
}

private void generateLevel(){	
		timer = 0;
		started =false;
		mstart = 0;
		game_type = Settings.gameType;
		
		if(game_type==3&&Settings.addScore) score = Settings.highscores3[5]; //continue from the stored score
		if(score<50) score = 50;
		if(Settings.multiplayer){ score = Settings.mscore1; score2 = Settings.mscore2; }
		this.startScore = score;
		
		// Centred at x 5, 8 wide, leaving 1 unit at each side.
		Wall wall = new Wall(WORLD_WIDTH / 2, 1.2f, WORLD_WIDTH-2, 0.5f);
		//create the base for the first bricks
		walls.add(wall);
		
		Object baseObject;
		if(game_type!=3)baseObject = new Object(WORLD_WIDTH/25f, 0.5f + 0.5f, WORLD_WIDTH-2f, .4f, 0);
		else baseObject = new Object(WORLD_WIDTH/25f, 1.4f, 9.4f, .4f, 0);
		
		objects.add(baseObject);
		this.removable.add(baseObject);
		
		Vector2 v;
		v = new Vector2();
			v.set(2, 5);
		//create static bodies for both the base and the obstacles
		
		BodyDef bodyDef2 = new BodyDef();
		bodyDef2.type = BodyDef.BodyType.StaticBody;
		bodyDef2.position.set(baseObject.position);
		Body body2	  = world.createBody(bodyDef2);
		baseObject.body  = body2;
		// Static bodies use (0, 0), thrown bricks (1, index), level objects (0, index); contact
		// and update logic read these.
		baseObject.body.setUserData(new Vector2(0, 0));
		
		PolygonShape shape2 = new PolygonShape();
		v.x = baseObject.size.x/2; v.y = baseObject.size.y/2;
		// The box is offset by half its size, so the body position is its lower-left corner. The
		// base wall below is centred instead.
		shape2.setAsBox(baseObject.size.x/2, baseObject.size.y/2, v, 0); // position and size relative to physics body
		FixtureDef fd2 = new FixtureDef();
		fd2.density = 50;
		fd2.friction = 3;
		fd2.restitution = 0.00f;
		fd2.shape = shape2;
		body2.createFixture(fd2);
		// Disposing is safe here because the fixture holds its own copy of the shape.
		shape2.dispose();

		wall = walls.get(0);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(wall.position);
		Body body	  = world.createBody(bodyDef);
		wall.body  = body;
		wall.body.setUserData(new Vector2(0, 0));

		PolygonShape shape = new PolygonShape();
		v.x = 0;  v.y = 0;
		shape.setAsBox(wall.size.x/2, wall.size.y/2, v, 0); // position and size relative to physics body
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.friction = 0.99f;
		fd.restitution = 0.02f;
		fd.density = 1f;
		body.createFixture(fd);
		shape.dispose();
		
		if(game_type!=3)createLevel(0);
		else{
			createLevel(35);
		}
				dustParticles.load(Gdx.files.internal("particles/dust.pfx"), Gdx.files.internal("particles"));
				fallingStars.load(Gdx.files.internal("particles/falling-strs.pfx"), Gdx.files.internal("particles"));
				createCollisionListener();

				this.fallingStars.setPosition(5, 17.7f);
				for(int i = 0;i<4;i++){
					ParticleEffect effect = new ParticleEffect(); 
		effect.load(Gdx.files.internal("particles/fire"+i), Gdx.files.internal("particles"));
		this.fire.add(effect);
		ended = 0;
	
	}}

public void createObjects(Vector2 accel, Vector2 v){  //the physics body-attached objects
	float size = 0;
	int nr=1;
	if(mstart==0){
		mstart=1;
	}
	// Every throw costs 10. In multiplayer, turn alternates the cost between score and score2.
	if(!Settings.multiplayer) score=score-10;
	else if(!turn){
		score=score-10;
		turn = true;
	}else{
		score2=score2-10;
		turn = false;
	}
	float posY = v.y;
	for(int i = 0;i < nr; i++){
	   size = .4f;
	   int index = 11;
	   // Regions taller than 200 px are drawn at 0.7 scale.
	   if(Assets.atlas.findRegion("obj"+index).getRegionHeight()>200) size*=.7f;
	   switch(index){
	   case 1:size*=1.f;
	   case 4:size*=.8f; break;
	   }
	   //fine adjustment of sizes for that specific bodies vs. sprites example
	   float sy = size;
	   Object object = new Object(v.x, posY, size, sy, index);
	   objects.add(object);
	   BodyDef bd = new BodyDef();
	   bd.position.set(object.position);
	   bd.type = BodyDef.BodyType.DynamicBody;
	   FixtureDef fd = new FixtureDef();
	   fd.density = object.density;
		fd.friction = object.friction;
		fd.restitution = object.restitution;
		if(game_type==3||game_type==2){
			fd.friction = 0.5f;
		 fd.restitution = 0.5f;
		 fd.density = 12f;
		}
	 object.body = world.createBody(bd);
	object.body.setUserData(new Vector2(1,index));
		object.body.setLinearVelocity(accel.x*1.7f, accel.y*1.7f);
	loader.attachFixture(object.body, "obj"+index, fd, size);
				object.origin = loader.getOrigin("obj"+index,size).cpy();
				object.sprite.setSize(size, sy);
	}
	// Drops entries with no body, such as the one checkTouchCollision adds.
	for (int i = 0; i < objects.size(); i++) {
		Object object = objects.get(i);
		if(object.body == null){
			objects.remove(object);}
	}
}

private void createCollisionListener(){
	world.setContactListener(new ContactListener() {
		
		@Override
		public void endContact(Contact contact) {}
		
		@Override
		public void beginContact(Contact contact) {	
			//collision between dynamic objects, walls and the bodies
			Body a = contact.getFixtureA().getBody();
			Body b = contact.getFixtureB().getBody();
			Vector2 v = (Vector2)a.getUserData();
			Vector2 u = (Vector2)b.getUserData();
			for (int i = 0; i < objects.size(); i++) {
				Object object = objects.get(i);
				// A brick that has already landed and is hit at over 1 unit/s on either axis
				// reports hbrick.
				if((object.body==a||object.body==b)&&Math.max(Math.abs(object.velocity.y),Math.abs(object.velocity.x))>1f&&object.stay==1){
					listener.hbrick();
				}
				// The first contact marks the object as landed; type 11 reports brick(1).
				if(object.stay==0&&(object.body==a||object.body==b)){
					object.stay = 1;
					if(object.type==11) listener.brick(1);
					else listener.brick(0);
				}
			}
			// Thrown bricks carry userData (1, 11) and level objects (0, index), so this fires
			// when a thrown brick touches another brick of the same index; static bodies carry (0,
			// 0).
			if(game_type==3&&v.y==u.y&&(v.x==1||u.x==1)){//a thrown brick hitting a brick of the same type explodes both
				int len = objects.size();
				for (int i = 0;i<len;i++) {
					Object object = objects.get(i);
					if(object.body==a||object.body==b){
						removable.add(object);
						// dustParticles is repointed at one of the fire effects here, so later
						// dustParticles calls drive that fire effect; the loaded dust effect is released.
						if(!fire.contains(dustParticles)) dustParticles.dispose();
						dustParticles = fire.get(rand.nextInt(4));
						dustParticles.setPosition(object.body.getWorldCenter().x, object.body.getWorldCenter().y);
						exploPoint.set(object.body.getWorldCenter().x,object.body.getWorldCenter().y);
						dustParticles.start();
						listener.explosion();}}
			}
		}

		@Override
		public void postSolve(Contact arg0, ContactImpulse arg1) {}

		@Override
		public void preSolve(Contact arg0, Manifold arg1) {}
	});
}

public void update(float delta, Vector2 speedDiff){
	this.timer+=delta;
	int tall=0;
	this.dustParticles.allowCompletion();
	int len = objects.size();
	
	// Only this world's gravity is eased, once; the shared gravity keeps its opening value for any
	// later Worlds.
	if(world.getGravity().y < -9.5f&&timer>2.6f){ //ease the gravity after the opening seconds
		world.setGravity(new Vector2(0, -9.5f));
	}
	
	// Bodies can't be destroyed while the world is locked inside a step; exploPoint (-1, -1) means
	// no pending explosion. Index 0, the base wall, is never destroyed.
	if(walls.size()>1&&exploPoint.x!=-1&&!world.isLocked()){
		//destroy the obstacle walls hit by an explosion
    int wallCount = walls.size();
		for (int i = 1; i < wallCount; i++) {
			Wall wall = walls.get(i);
			if(wall.sprite2.getBoundingRectangle().contains(exploPoint)){
				world.destroyBody(wall.body);
				walls.remove(wall);
				wallCount--; i--;
			}
		}
		exploPoint.set(-1, -1);
	}
	
		this.objectsOn = false;
		for (int i = 0; i < len; i++) {
			Object object = objects.get(i);	
			object.update(delta);
			if((object.type>0&&object.type<10))objectsOn=true;
			if(object.body!=null){
			if(object.type==11&object.comet==null){
				 object.body.getFixtureList().get(0).setDensity(1f);
			}
			//pull down objects leaving the sides and damp sideways motion at the start
			if(object.body.getPosition().x<-3||object.body.getPosition().x>13)
				object.body.applyForceToCenter(new Vector2(0,-30), true);
			// For the first 1.5 s, a force of 0.4 times the sideways speed opposes it.
			if(timer<1.5f&&Math.abs(object.body.getLinearVelocity().x)>.1f)
				object.body.applyForceToCenter(new Vector2(-object.body.getLinearVelocity().x*.4f,0), true);
			// Objects pushed sideways early outside x 4..6 are marked falling so their fall earns
			// no points. The mark clears after 2.8 s, once vertical speed is exactly 0.
			if(timer<2.7&&Math.abs(object.body.getLinearVelocity().x)>1.6f&&(object.position.x<4||object.position.x>6))
			object.falling = true;
			if(timer>2.8&&object.body.getLinearVelocity().y==0&&object.falling)
			object.falling = false;
			}
			
			if(object.body!=null){
				if(game_type==3&&object.body.getLinearVelocity().y!=0) tall++;
			Vector2 v = (Vector2)object.body.getUserData();
			if(this.minVel==0&&v.x==1&&(object.type==1||object.type==6||object.type==9)){
				//take the reference falling speed from a thrown object above the tower
				if(object.body.getWorldCenter().y>(this.heightSoFar+1f)&&object.body.getWorldCenter().y<(this.heightSoFar+7f))
					minVel = object.velocity.y;
				if(game_type==1||game_type==2){
					minVel/=3;
				}	
				}
			
			// Above heightSoFar+7, a force of ±2 nudges vertical speed toward minVel; minVel stays
			// 0 until set, which turns this off.
			if(minVel<0&&object.body.getWorldCenter().y>(this.heightSoFar+7f)){
			if(object.velocity.y<minVel)
				object.body.applyForceToCenter(new Vector2(0,2), true);
			if(object.velocity.y>minVel)
				object.body.applyForceToCenter(new Vector2(0,-2), true);
			}
			
			if(object.stay==1&&Math.abs(object.body.getLinearVelocity().x)<.5f&&Math.abs(object.body.getLinearVelocity().y)<.5f){
				object.stop = true;
				// userData x is reset to 0, so each thrown object scores only once in mode 1.
				if(game_type==1&&v.x==1){//simple score increment for this mode only
					score++;
				object.body.setUserData(new Vector2(0, object.type));}
				
				if(object.body.getWorldCenter().y>this.heightSoFar){
				if(v.x==1)
					this.heightSoFar = object.position.y+object.size.y;
				
				if(game_type==2){
					// Height in world units times 10, e.g. 3.45 gives 34.
					score = (int)(heightSoFar*10);
					if(score>10){ //adding height increment
					this.dustParticles.setPosition( object.body.getWorldCenter().x, object.body.getWorldCenter().y);
					dustParticles.start();
					listener.explosion();
					}
				}}
			}
			if(object.body.getLinearVelocity().y<-1.4f){
				object.body.applyForceToCenter(new Vector2(0,1), true);}
			// userData is cleared before the body is destroyed, and len and i are stepped back after
			// the removal.
			if(object.body.getWorldCenter().y<-0.5f){
				if(!world.isLocked()){
					object.body.setUserData(null);
					this.lastPos = object.body.getPosition().x;
					world.destroyBody(object.body);
					objects.remove(object); // object fell, dead 
					
					fall++;
					// In mode 3, a fall scores +2 only after the first three seconds and only if
					// the object was not marked falling at the start. In multiplayer, lastPos
					// below 5 (the left half) credits score2.
					if(game_type==3&&timer>3&&!object.falling){
						if(!Settings.multiplayer) score+=2;
						else if(mstart>0){
							if(lastPos<5){
								score2+=2;}
								else score+=2;
						}
					}
					len = objects.size(); i--;
				}
				
			}
		}
	}

			// Index 0 is the base object added in generateLevel, so it is never moved. Other
			// entries are moved to x 0..9 and y between -1.4 and -0.4, under the floor, where the
			// fall check destroys them on a later update.
			if(game_type==3){
					len = removable.size();
					for (int i = 0;i<len;i++) {
						if(i>0){
							Object object = removable.get(i);
					object.body.setTransform(new Vector2(rand.nextInt(10), -0.4f-rand.nextFloat()), 0);
						removable.remove(object);
						len = removable.size();}
					}
			}

        // Before the first accepted throw, score can't exceed startScore+11.
        if(!started&&score>(this.startScore+11)){
		    score = startScore+11; 
	    }
		// Stepping after all destroyBody and setTransform calls keeps those edits outside the
		// locked step.
		world.step(delta, 7, 8);
		updateParticles(delta);
		
		checkGameOver();
	}

private void updateParticles(float delta) {
	dustParticles.update(delta);
	if(state ==WORLD_STATE_GAME_OVER || state ==WORLD_STATE_NEXT_LEVEL||game_type==3){
		for(int i = 0;i<4;i++){
			fire.get(i).update(delta);
			fire.get(i).allowCompletion();
			}}
		if(state == WORLD_STATE_NEXT_LEVEL)
			fallingStars.update(delta);
}

private void checkGameOver(){
	if(this.fall>MAX_FALLEN&&game_type!=3){
	    state = WORLD_STATE_GAME_OVER;
			ended++;
	}
	if(game_type==3&&score<0&&!Settings.multiplayer){
		state = WORLD_STATE_GAME_OVER;
		score = 0;
}
	if(game_type==3&&state ==WORLD_STATE_GAME_OVER) ended++;
	if(game_type==3&&objectsOn==false){
		state = WORLD_STATE_NEXT_LEVEL;
				ended++;
	}
	if(game_type==3&&objects.size()<2){state = WORLD_STATE_NEXT_LEVEL; ended++; }		
	// ended grows on every update while an end condition holds, so the fire bursts repeat at 1, 5
	// and 12. endSoundPlayed keeps applause or ending to a single call.
	if(ended==1||ended==5||ended==12){
		if(this.state ==WORLD_STATE_NEXT_LEVEL) this.fallingStars.start();
		if(endSoundPlayed==0){
			if(state ==WORLD_STATE_NEXT_LEVEL){
				// Applause plays with 80% chance.
				chance = rand.nextFloat();
				chance = rand.nextFloat();
				if(chance<0.8f)listener.applause();}
			else listener.ending();
		}
		this.endSoundPlayed = 1;
		for(int i = 0;i<4;i++){
			ParticleEffect effect = this.fire.get(i);
			// Fire spawns at x 3..8 and y from heightSoFar-5 to heightSoFar+12.7.
			effect.setPosition(3+rand.nextFloat()*WORLD_WIDTH/2, heightSoFar-5+rand.nextFloat()*17.7f);
			effect.start();
		}
	}
}
public void createLevel(int lvl){//levels and walls are created here
	int wallCount = 0;
	// Any level with objects raises heightSoFar to 4.
	if(lvl!=0)this.heightSoFar = 4;
	
		//level 1 is made of a basic wall and any random connected or disconnected objects
		Vector2 v;
		//create static bodies for both the base and the obstacles
		v = new Vector2();
			Wall wall;
			if(game_type==3) {
				// The later checks override the earlier ones, and multiplayer overrides all. For
				// example, score 500 gives 4..13 obstacle walls.
				wallCount = rand.nextInt(10);
				if(Settings.addScore&&wallCount<2) wallCount+=3;
				if(score<100){ wallCount=rand.nextInt(5); if(chance>3)wallCount+=2;}
				if(score>300) wallCount=rand.nextInt(10)+4;
				if(score>1000) wallCount=rand.nextInt(8)+6;
				if(Settings.multiplayer) wallCount = rand.nextInt(8)+7;
				if(wallCount>4) lvl+=rand.nextInt(30);
				else lvl+=rand.nextInt(10);		
				//for infinite mode, adds random obstacle walls kept inside the world width
				for(int i = 0;i<wallCount;i++){
					wall = new Wall(0.3f+rand.nextFloat()*(WORLD_WIDTH-1), 2+rand.nextFloat()*12, 1+rand.nextFloat()*3, 0.3f+rand.nextFloat());
				// Keeps each wall 0.2 inside the world's edges and moves the sprite to match.
				if(wall.position.x-wall.size.x/2<0){
						wall.position.x = wall.size.x/2+0.2f; wall.sprite.setPosition(wall.position.x - wall.size.x/2, wall.position.y - wall.size.y/2); } 
					if(wall.position.x+wall.size.x/2>WORLD_WIDTH){ wall.position.x = WORLD_WIDTH-wall.size.x/2 -0.2f; wall.sprite.setPosition(wall.position.x - wall.size.x/2, wall.position.y - wall.size.y/2); }
			walls.add(wall); 
			}
			}
			// Starts at 1 because the base wall already has its body, with its own friction.
			for (int i = 1; i < walls.size(); i++) {
				wall = walls.get(i);
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.StaticBody;
			bodyDef.position.set(wall.position);
			Body body	  = world.createBody(bodyDef);
			wall.body  = body;
			wall.body.setUserData(new Vector2(0, 0));

			PolygonShape shape = new PolygonShape();
			v.x = 0;  v.y = 0;
			shape.setAsBox(wall.size.x/2, wall.size.y/2, v, 0); // position and size relative to physics body
			FixtureDef fd = new FixtureDef();
			fd.shape = shape;
			fd.friction = 0.1f;
			fd.restitution = 0.2f;
			fd.density = 0.01f;
			body.createFixture(fd);
			shape.dispose();
			 }//creates walls with body forms
		float size =1.2f;
		float posX = 1.6f;
		 float posY = 2.0f;		    
		Object object;
		for(int i = 0;i<lvl;i++){
			  size = 1.2f;
			   int index = rand.nextInt(9)+1;
			   if(Assets.atlas.findRegion("obj"+index).getRegionHeight()>200) size*=.7f;
			   // Case 1 has no break, so index 1 is also scaled by .8.
			   switch(index){
			   case 1:size*=1.f;
			   case 4:size*=.8f; break;
			   }
			   float sy = size * Assets.heightRatio[index];
			   // Objects fill rows from x 1.6, each advancing by its width. Past 7.4 the row wraps
			   // 1.5 higher. A blocked spot shifts x by 2 and retries the same i.
			   if(checkWCollision(new Vector2(posX, posY))==1){ //place the object only where no wall is in the way
				   object = new Object(posX, posY, size, sy, index);		   
				   if(posX<7.4f) posX+= object.size.x;
				   else{ posX = 1.6f; posY+=1.5f; }
				   objects.add(object);
				   BodyDef bd = new BodyDef();
				   	bd.position.set(object.position);
					bd.type = BodyDef.BodyType.DynamicBody;
					FixtureDef fd = new FixtureDef();
					fd.density = object.density;
					fd.friction = object.friction;	
					fd.restitution = object.restitution;
					if(game_type==1){
					fd.friction = .9f;}
					object.body = world.createBody(bd);
					object.body.setUserData(new Vector2(0,index));
				loader.attachFixture(object.body, "obj"+index, fd, size);
				object.origin = loader.getOrigin("obj"+index,size).cpy();
				object.body.setBullet(true);
				object.sprite.setSize(size, sy);
			 }
			else{ 
				 	posX+=2;  i--;
				}
	}
		
}

/**
 * Returns 1 only when a throw is accepted. Points above 16.8, or inside an object or wall sprite,
 * report cant. Before three seconds it returns 0 without cant.
 */
public int checkTouchCollision(Vector3 touch){ //check touch collisions for the bricks, we don't wanna overlap or collide and we want to limit the level height
	int stat=0;
	int len = objects.size();
	Vector2 point = new Vector2(touch.x, touch.y);
	if(touch.y>16.8f){
		listener.cant(); 	return stat;
	}
	
	for (int i = 0;i<len;i++) {
        Object object = objects.get(i);
        if(object.sprite.getBoundingRectangle().contains(point)){
        	listener.cant(); 	return stat;
        }
	}
	int len1 = walls.size();
	Wall wall;
	for(int i = 0; i<len1 ;i++){
		wall = walls.get(i);
		if(wall.sprite.getBoundingRectangle().contains(point)){listener.cant(); return stat;}
	    
	}
	if(!(timer<3)){  //throwing is only allowed after the first three seconds
		Object object = new Object(touch.x, touch.y, 0.4f, 0.4f, 11);
	 objects.add(object);
	 this.started = true;
	stat = 1;
	 }	
	return stat;
}	

public int checkWCollision(Vector2 touch){
	int answ=1;//checks for overlap between a spawn area and the walls
        Wall wall2;
		for(int i = 0; i<walls.size() ;i++){
			wall2 = walls.get(i);
			// The tested square spans x-0.7 to x+0.8 and y-0.7 to y+0.8.
			if(wall2.sprite.getBoundingRectangle().overlaps(new Rectangle(touch.x-0.7f, touch.y-0.7f, 1.5f, 1.5f))){
				 answ=0; break; }
		    
		}	
	return answ;
}
}

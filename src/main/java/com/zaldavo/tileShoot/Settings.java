/*
 * Keeps the game's options, score tables, achievement counters and ad-free state in static fields
 * shared across the program, and stores them as a newline-separated text file in local storage.
 * load moves any external .qtiles file to the local game.qtiles, then parses it line by line. save
 * rewrites every field in the same fixed order. addScore ranks a score into one table, setAddFree
 * starts a four-day ad-free period, and checkAddFree tests that period against the launch time.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Settings {
	public static boolean soundEnabled = true;
	public static boolean addScore = true;
	public static boolean rated = false;
	/**
	 * Captured once when the class is initialised, so setAddFree and checkAddFree use the launch
	 * time, not the time of the call.
	 */
	public static Date currentTime = Calendar.getInstance().getTime();
	public static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	public static Calendar setDate = Calendar.getInstance();
	public static int controls = 3;
	public static int adShow = 0;
	public static int mscore1 = 60;
	public static int mscore2 = 60;
	public static int mgame = 1;
	public static int gameType = 3;
	public static int[] highscores1 = new int[]{0,0,0,0,0};

	 public static int[] highscores2 = new int[]{0,0,0,0,0};
	 /**
	  * Six slots: addScore ranks only indices 0 to 4, while index 5 is the points balance that
	  * setAddFree adds 50 to.
	  */
	 public static int[] highscores3 = new int[]{0,0,0,0,0,0};
	 public static boolean doNotSignIn = false;
	 public static boolean adFree = false;
	 public static boolean addPoints = false;
	 public static boolean updatedScore = false;
	 
	 public static boolean filemoved = false;
	 public static boolean multiplayer = false;
	 
	 public static int[] achievements = new int[]{0,0,0,0,0,0,0,0};
	 
	 public static final String file1 = ".qtiles";
	 public static final String file = "game.qtiles";
	 
	public static void load() {
		// move a settings file from external storage to local storage
		try {
			FileHandle file1 = Gdx.files.external(Settings.file1);
			file1.moveTo(Gdx.files.local(file));
			Gdx.files.external(Settings.file1).delete();
		} catch(Throwable e) {
			
		}
		
		
		    // A short file or bad value throws partway through, and the catch keeps every field
		    // already assigned; only the later ones stay at their defaults.
		    try {
		    FileHandle file = Gdx.files.local(Settings.file);
		    // Reset to 1900 first, so a missing or unreadable file leaves a long-past ad-free date
		    // and checkAddFree turns adFree off.
		    setDate.setTime(sdf.parse("01/01/1900"));
		    // Indices follow save: 0 sound, 1 controls, 2 gameType, 3 addScore, 4-8, 9-13 and
		    // 14-19 the three score tables, 20-22 flags, 23-30 achievements, 31 the date, 32
		    // adFree.
		    String[] line = file.readString().split("\n");
		    soundEnabled = Boolean.parseBoolean(line[0]);
		    controls = Integer.parseInt(line[1]);
		    addScore = Boolean.parseBoolean(line[3]);
		    
		      for (int i=0;i<5;i++){
		    	    highscores1[i] = Integer.parseInt(line[i+4]);
		      }    
		    
		      for (int i=0;i<5;i++){
		    	    highscores2[i] = Integer.parseInt(line[i+9]);
		      }
		      for (int i=0;i<6;i++){
		    	    highscores3[i] = Integer.parseInt(line[i+14]);
		      }	
		      rated = Boolean.parseBoolean(line[20]);
		      doNotSignIn = Boolean.parseBoolean(line[21]);
		      updatedScore = Boolean.parseBoolean(line[22]);
		      for (int i=23;i<31;i++){
		    	    achievements[i-23] = Integer.parseInt(line[i]);
		      }	
		      setDate.setTime(sdf.parse(line[31]));
		      adFree = Boolean.parseBoolean(line[32]);
		    } catch(Throwable e) {
		        // keep the defaults
		    }
		
	}
	public static void save() {
	    try {
	        FileHandle file = Gdx.files.local(Settings.file);
	        // The false flag truncates the file, and every later write appends, giving the 33
	        // lines that load reads by index.
	        file.writeString(Boolean.toString(soundEnabled)+"\n",false);
	        file.writeString(Integer.toString(controls)+"\n", true);
	        file.writeString(Integer.toString(gameType)+"\n", true);
	        file.writeString(Boolean.toString(addScore)+"\n",true);
	          for (int i=0;i<5;i++){
		    	    file.writeString(Integer.toString(highscores1[i])+"\n",true);
		      }  
	         for (int i=0;i<5;i++){
		    	    file.writeString(Integer.toString(highscores2[i])+"\n",true);
		      }
	          for (int i=0;i<6;i++){
		    	    file.writeString(Integer.toString(highscores3[i])+"\n",true);
		      }
	          file.writeString(Boolean.toString(rated)+"\n",true);
	          file.writeString(Boolean.toString(doNotSignIn)+"\n",true);
	          file.writeString(Boolean.toString(updatedScore)+"\n",true);
	          for (int i=0;i<8;i++){
	        	  file.writeString(Integer.toString(achievements[i])+"\n",true);
	          }
	          file.writeString(sdf.format(setDate.getTime())+"\n",true);
	          file.writeString(Boolean.toString(adFree)+"\n",true);
	    } catch(Throwable e) {
	    	
	    }
	}
	public static void addScore(int score, int type) {
		 // Each table is kept in descending order: the first slot holding a strictly smaller score
		 // takes the new one, and lower entries shift down, dropping the last. For example,
		 // {50,40,30,20,10} with 35 becomes {50,40,35,30,20}. A score equal to an entry goes below
		 // it. Only slots 0-4 shift, even for highscores3.
		 for (int i = 0; i < 5; i++) {
		        if (highscores1[i] < score && type == 1) {
		               for (int j = 4; j > i; j--)
		            	   highscores1[j] = highscores1[j - 1];
		               highscores1[i] = score;
		               break;
		        	}
		        if (highscores2[i] < score && type == 2) {
		               for (int j = 4; j > i; j--)
		            	   highscores2[j] = highscores2[j - 1];
		               highscores2[i] = score;
		               break;
		            }
		        if (highscores3[i] < score && type == 3) {
		               for (int j = 4; j > i; j--)
		            	   highscores3[j] = highscores3[j - 1];
		               highscores3[i] = score;
		               break;
		            }
		       
		  }
	}
	public static void setAddFree(){
		setDate.setTime(currentTime);
		// The bonus is given only when adFree was off, so repeated calls within one period add
		// nothing.
		if (!adFree){
			highscores3[5] = highscores3[5] + 50;
			addPoints = true;
		}
		adFree = true;
		addScore = true;
		Settings.save();
		
	}
	public static boolean checkAddFree(){
		Date adDate = null;
		boolean update = false;
		Calendar cal = Calendar.getInstance();
		// ad-free status lasts 4 days from setDate
		cal.setTime(setDate.getTime());
		// Expiry is setDate plus four calendar days; a setDate of day 1 expires after day 5. The
		// result is true only while adFree is set and the launch time is not past expiry. An
		// expired period clears adFree in memory without saving.
		cal.add(Calendar.DATE, 4);
		adDate = cal.getTime();
		if(currentTime.after(adDate)){
			adFree = false;
			update = false;
		}
		else{
			if(adFree){
				update = true;
			}
		}
		return update;
		
	}

}

/*
 * Acts as the splash activity: it shows the splash layout, copies the no_ads and start_times
 * preferences into Shine, records the launch, and hands off to Game. Two handlers on the main
 * thread drive the timing. After 1000 ms CheckJniHandler starts Game, and after 3500 ms
 * FinishHandler closes the splash, so the splash stays behind Game for the remaining 2.5 seconds.
 * Back presses are swallowed while it is up.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Calendar;

import norvatix.bubble.shooter.bubbleshooter.R;

public class SlowActi extends Activity
{
	CheckJniHandler mHandler;
	FinishHandler mHandlerFinish;
	
	@Override
	  protected void onCreate(Bundle savedInstanceState)

			{
				super.onCreate(savedInstanceState);
				
				// When the launch brought an already running task to the front, the splash closes at
				// once. No layout, timers or preference writes happen.
				if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
				{
			        finish();
			        return;
			    }
			    
			    setContentView(R.layout.splash);
			    
			    boolean result = isGooglePlayServiceAvailable(this);
			    
			    if (result) {
			    	;
			    } else {
			    	// The dialog's OK button closes the splash, and returning here skips the
			    	// timers, so Game is not started from this launch.
			    	AlertDialog alertDialog;
			        alertDialog = new AlertDialog.Builder(this)
			        .setTitle("Alert")
			        .setMessage("You need to install Google Play service")
			        .setPositiveButton("OK",new DialogInterface.OnClickListener(){
			        	public void onClick(DialogInterface dialog, int which)
		            	{
			        		SlowActi.this.finish();
		            	}
			        }).show();
			        return;
			    }

				SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);

				int noAdsSetting = preferences.getInt("no_ads",0);

				// Only the exact value 10000 switches ads off; a missing key reads as 0 and leaves
				// Shine.noAds as it was.
				if (noAdsSetting == 10000) {
					Shine.noAds=true;
				}

			    Shine.startTimes = preferences.getInt("start_times", 0);

			    Message msg_close_loading = new Message();
				msg_close_loading.what = 0;
				mHandler = new CheckJniHandler();
				mHandler.sendMessageDelayed(msg_close_loading, 1000);

				Message msgFinish = new Message();
				msgFinish.what = 0;
				mHandlerFinish = new FinishHandler();
				mHandlerFinish.sendMessageDelayed(msgFinish, 3500);

				Calendar c = Calendar.getInstance();
				long currentTime = c.getTimeInMillis();

				// Writes the launch time and then the incremented count in two separate
				// synchronous commits. For example, a stored start_times of 4 leaves
				// Shine.startTimes at 4 and stores 5.
				SharedPreferences setting = getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor editor = setting.edit();
				editor.putLong("start_time", currentTime);
				editor.commit();

				SharedPreferences setting2 = getSharedPreferences("config", MODE_PRIVATE);
				SharedPreferences.Editor editor2 = setting2.edit();
				editor2.putInt("start_times", Shine.startTimes+1);
				editor2.commit();
			}
			
			/**
			 * Handlers made with the no-arg constructor in onCreate are bound to the main thread's
			 * looper, so both finish() and startActivity run on the UI thread.
			 */
			class FinishHandler extends Handler {
	  	        public FinishHandler(){
	  	        }

	  	        @Override
	  	        public void handleMessage(Message msg){
	  	            super.handleMessage(msg);
	  	            SlowActi.this.finish();
	  	        
	  	        }
	  	    };

			public static boolean isGooglePlayServiceAvailable(Context context) {
				int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
				if (result == ConnectionResult.SUCCESS) {
					return true;
				} else {
					
					return true;
				}
				
			}


			class CheckJniHandler extends Handler {
	  	        public CheckJniHandler(){
	  	        }
	  	        
	  	        @Override
	  	        public void handleMessage(Message msg){
	  	            super.handleMessage(msg);
	  	            
	  	            Intent intent = new Intent(SlowActi.this, Game.class);
	  	    	    startActivity(intent);
	  	    	    overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
	    			
	  	        }
	  	    }
			
			/**
			 * The empty body consumes the back key, so the user cannot leave the splash before the
			 * timers run.
			 */
			@Override
			public void onBackPressed()
			{

			}

}

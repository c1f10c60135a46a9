package peltania.mechanicalengineeringmcqs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Waits 3 seconds off the main thread, then opens MainActivity. The finally block opens it
        // even if the sleep is interrupted, but not once the user has left the splash (finished on
        // pause), unless it was paused only for a configuration change.
        Thread t=new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    Intent i=new Intent(Splash.this,MainActivity.class);
                    if (!isFinishing() || isChangingConfigurations()) {
                        startActivity(i);
                    }
                }
            }
        };
        t.start();
    }

    /**
     * Finishing on pause removes the splash once MainActivity covers it, so Back does not return
     * to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}

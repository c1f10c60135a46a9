/*
 * Lists the quiz topics and, when one is tapped, loads that topic's six parallel string arrays
 * (questions, four option columns, correct answers) from resources into the fields s1 to s6, then
 * starts Quiz with them as intent extras. A banner ad loads when the screen is created, and an
 * interstitial is requested at the same time. Taps on even positions go through inter(), which may
 * show the interstitial first and launch Quiz only after it closes. Taps on odd positions call
 * sendArray() at once. sendArray() reads the fields, not arguments, so each switch case must
 * assign all six before it or inter() is called.
 */
package peltania.mechanicalengineeringmcqs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    ListView main_lv;
    ArrayAdapter lv_adapter;
    /**
     * A tapped row's position selects the switch case below, so these 13 titles must stay in the
     * same order as cases 0 to 12, which load resource sets q1 to q13.
     */
    String[] lv_string={"Compressors","Computer and Microprocessor","Design of Machine Elements","Engineering Mechanics",
            "Fluid Mechanics and hydraulic machines","General Engineering","Internal combustion engines and automobile engineering",
            "Mechanical measurement","Power plant engineering and energy conversion","Production Management and Industrial Engineering",
            "Refrigeration and Air-conditioning","Steam boilerss","Thermodynamics"};

    //intialisation of string arrays
    String[] s1,s2,s3,s4,s5,s6;
    InterstitialAd mInterstitialAd;
    Button btn;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView adView=findViewById(R.id.adView);
        AdRequest request=new AdRequest.Builder().build();
        adView.loadAd(request);

        //load intersitialads
        interstitial = new InterstitialAd(MainActivity.this);
        // The interstitial gets its ad unit ID from a string resource before its first load
        // request.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Loading starts here so an ad may be ready by the first tap; until it arrives, isLoaded()
        // is false and inter() opens the quiz directly.
        interstitial.loadAd(adRequest1);

        main_lv=findViewById(R.id.main_lv);
        // Each title is bound to the TextView customise_tv inside the row layout customise_lv.
        lv_adapter = new ArrayAdapter<String>(this, R.layout.customise_lv, R.id.customise_tv, lv_string);
        main_lv.setAdapter(lv_adapter);

        main_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Resource set N is position plus 1; for example, tapping "Engineering Mechanics"
                // (position 3) loads the q4 arrays and calls sendArray() directly, while
                // "Compressors" (position 0) loads q1 and goes through inter(). There is no
                // default case, so a position outside 0 to 12 does nothing.
                switch (position){
                    case 0:
                        // Index k of every array belongs to question k. Quiz marks an answer
                        // correct by comparing the tapped option's text with the s6 entry, so each
                        // correct entry must match one of that question's four option strings
                        // exactly. Quiz reads index 0 of these arrays on start, so a topic needs
                        // at least one question.
                        s1=getResources().getStringArray(R.array.q1_questions);
                        s2=getResources().getStringArray(R.array.q1_op1);
                        s3=getResources().getStringArray(R.array.q1_op2);
                        s4=getResources().getStringArray(R.array.q1_op3);
                        s5=getResources().getStringArray(R.array.q1_op4);
                        s6=getResources().getStringArray(R.array.q1_correct_op);
                        inter();
                        break;
                    case 1:
                        s1=getResources().getStringArray(R.array.q2_questions);
                        s2=getResources().getStringArray(R.array.q2_op1);
                        s3=getResources().getStringArray(R.array.q2_op2);
                        s4=getResources().getStringArray(R.array.q2_op3);
                        s5=getResources().getStringArray(R.array.q2_op4);
                        s6=getResources().getStringArray(R.array.q2_correct_op);
                        sendArray();
                        break;
                    case 2:
                        s1=getResources().getStringArray(R.array.q3_questions);
                        s2=getResources().getStringArray(R.array.q3_op1);
                        s3=getResources().getStringArray(R.array.q3_op2);
                        s4=getResources().getStringArray(R.array.q3_op3);
                        s5=getResources().getStringArray(R.array.q3_op4);
                        s6=getResources().getStringArray(R.array.q3_correct_op);
                        inter();
                        break;
                    case 3:
                        s1=getResources().getStringArray(R.array.q4_questions);
                        s2=getResources().getStringArray(R.array.q4_op1);
                        s3=getResources().getStringArray(R.array.q4_op2);
                        s4=getResources().getStringArray(R.array.q4_op3);
                        s5=getResources().getStringArray(R.array.q4_op4);
                        s6=getResources().getStringArray(R.array.q4_correct_op);
                        sendArray();

                        break;
                    case 4:
                        s1=getResources().getStringArray(R.array.q5_questions);
                        s2=getResources().getStringArray(R.array.q5_op1);
                        s3=getResources().getStringArray(R.array.q5_op2);
                        s4=getResources().getStringArray(R.array.q5_op3);
                        s5=getResources().getStringArray(R.array.q5_op4);
                        s6=getResources().getStringArray(R.array.q5_correct_op);
                        inter();break;
                    case 5:
                        s1=getResources().getStringArray(R.array.q6_questions);
                        s2=getResources().getStringArray(R.array.q6_op1);
                        s3=getResources().getStringArray(R.array.q6_op2);
                        s4=getResources().getStringArray(R.array.q6_op3);
                        s5=getResources().getStringArray(R.array.q6_op4);
                        s6=getResources().getStringArray(R.array.q6_correct_op);
                        sendArray();
                        break;
                    case 6:
                        s1=getResources().getStringArray(R.array.q7_questions);
                        s2=getResources().getStringArray(R.array.q7_op1);
                        s3=getResources().getStringArray(R.array.q7_op2);
                        s4=getResources().getStringArray(R.array.q7_op3);
                        s5=getResources().getStringArray(R.array.q7_op4);
                        s6=getResources().getStringArray(R.array.q7_correct_op);
                        inter();
                        break;
                    case 7:
                        s1=getResources().getStringArray(R.array.q8_questions);
                        s2=getResources().getStringArray(R.array.q8_op1);
                        s3=getResources().getStringArray(R.array.q8_op2);
                        s4=getResources().getStringArray(R.array.q8_op3);
                        s5=getResources().getStringArray(R.array.q8_op4);
                        s6=getResources().getStringArray(R.array.q8_correct_op);
                        sendArray();
                        break;
                    case 8:
                        s1=getResources().getStringArray(R.array.q9_questions);
                        s2=getResources().getStringArray(R.array.q9_op1);
                        s3=getResources().getStringArray(R.array.q9_op2);
                        s4=getResources().getStringArray(R.array.q9_op3);
                        s5=getResources().getStringArray(R.array.q9_op4);
                        s6=getResources().getStringArray(R.array.q9_correct_op);
                        inter();
                        break;
                    case 9:
                        s1=getResources().getStringArray(R.array.q10_questions);
                        s2=getResources().getStringArray(R.array.q10_op1);
                        s3=getResources().getStringArray(R.array.q10_op2);
                        s4=getResources().getStringArray(R.array.q10_op3);
                        s5=getResources().getStringArray(R.array.q10_op4);
                        s6=getResources().getStringArray(R.array.q10_correct_op);
                        sendArray();
                        break;
                    case 10:
                        s1=getResources().getStringArray(R.array.q11_questions);
                        s2=getResources().getStringArray(R.array.q11_op1);
                        s3=getResources().getStringArray(R.array.q11_op2);
                        s4=getResources().getStringArray(R.array.q11_op3);
                        s5=getResources().getStringArray(R.array.q11_op4);
                        s6=getResources().getStringArray(R.array.q11_correct_op);
                        inter();
                        break;
                    case 11:
                        s1=getResources().getStringArray(R.array.q12_questions);
                        s2=getResources().getStringArray(R.array.q12_op1);
                        s3=getResources().getStringArray(R.array.q12_op2);
                        s4=getResources().getStringArray(R.array.q12_op3);
                        s5=getResources().getStringArray(R.array.q12_op4);
                        s6=getResources().getStringArray(R.array.q12_correct_op);
                        sendArray();
                        break;
                    case 12:
                        s1=getResources().getStringArray(R.array.q13_questions);
                        s2=getResources().getStringArray(R.array.q13_op1);
                        s3=getResources().getStringArray(R.array.q13_op2);
                        s4=getResources().getStringArray(R.array.q13_op3);
                        s5=getResources().getStringArray(R.array.q13_op4);
                        s6=getResources().getStringArray(R.array.q13_correct_op);
                        inter();
                        break;
                }

            }
        });

    }
/**
 * If an interstitial is loaded it is shown, and launching Quiz waits for onAdClosed. If none is
 * loaded, or show() throws, sendArray() runs at once.
 */
public void inter(){
    try {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else{
           sendArray();
        }
    }catch (Exception e){
        sendArray();
    }
    // The listener is replaced on every call. When the ad closes, it launches Quiz with whatever
    // arrays s1 to s6 hold at that moment.
    interstitial.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            sendArray();
            // A shown interstitial is not shown again, so a fresh request is made after each close
            // to let the next even-position tap show one.
            AdRequest newRequest = new AdRequest.Builder().build();
            interstitial.loadAd(newRequest);
        }
    });

}
/**
 * Packs the fields under the keys "s1" to "s6", which Quiz reads back with getStringArrayExtra. In
 * the code shown it is only reached after a switch case has assigned all six fields.
 */
public void sendArray()
{
    Intent i=new Intent(MainActivity.this,Quiz.class);
    i.putExtra("s1",s1);
    i.putExtra("s2",s2);
    i.putExtra("s3",s3);
    i.putExtra("s4",s4);
    i.putExtra("s5",s5);
    i.putExtra("s6",s6);
    // This activity is not finished here, so it stays beneath Quiz. Quiz finishes itself when it
    // starts Finish_quiz, so Back from the result screen returns to this list.
    startActivity(i);
}
}

package peltania.mechanicalengineeringmcqs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one question at a time from the arrays passed by MainActivity. t_ques_next is the index
 * setText() loads next. Some Next presses may show an interstitial, and the press at the last
 * question ends the quiz.
 */
public class Quiz extends AppCompatActivity {
    /**
     * correct counts questions whose first tap matched the answer, and t_answered tells whether
     * the question on screen has had its tap. res is set by result() to total minus correct.
     */
    private int t_ques_next, correct, res;
    private boolean t_answered;
    private RadioGroup t_rg;
    private RadioButton t_r1, t_r2, t_r3, t_r4;
    private TextView t_number_tv, t_left_tv, t_statement_tv, tv4;
    private Button t_next_btn;
    private String[] t_ques, t_op1, t_op2, t_op3, t_op4, t_correct_op;
    /**
     * t_s1 holds the correct answer text for the question on screen. t_s2..t_s5 are scratch copies
     * of the option labels.
     */
    private String t_s1, t_s2, t_s3, t_s4, t_s5;
     InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        AdView adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        //load intersitialads
        interstitial = new InterstitialAd(Quiz.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);

        //initiallizing intent and strings arrays
        Intent i = getIntent();



        // The keys must match MainActivity.sendArray(). A missing extra leaves the array null, and
        // the indexing below then throws.
        t_ques = i.getStringArrayExtra("s1");

        t_op1 = i.getStringArrayExtra("s2");
        t_op2 = i.getStringArrayExtra("s3");
        t_op3 = i.getStringArrayExtra("s4");
        t_op4 = i.getStringArrayExtra("s5");
        t_correct_op = i.getStringArrayExtra("s6");

        //initialsing radiobuttons and textview;


        t_r1 = findViewById(R.id.t_op1);
        t_r2 = findViewById(R.id.t_op2);
        t_r3 = findViewById(R.id.t_op3);
        t_r4 = findViewById(R.id.t_op4);
        t_number_tv = findViewById(R.id.t_increase_questions);
        t_left_tv = findViewById(R.id.t_decrease_questions);
        t_statement_tv = findViewById(R.id.t_ques_statment_id);
        t_rg = findViewById(R.id.t_r_group);
        t_next_btn = findViewById(R.id.t_next_btn);
        // Starts at 1 although question 0 is shown, because it is the index the first Next press
        // loads.
        t_ques_next = 1;
        // Answers are checked by text equality with the option labels, so each correct_op entry
        // must equal one option string exactly.
        t_s1 = t_correct_op[0];

        t_number_tv.setText(String.valueOf(t_ques_next));
        t_left_tv.setText(String.valueOf(t_ques.length));
        t_statement_tv.setText(t_ques[0]);
        t_r1.setText(t_op1[0]);
        t_r2.setText(t_op2[0]);
        t_r3.setText(t_op3[0]);
        t_r4.setText(t_op4[0]);

        t_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter equals the question count only when the last question is on screen.
                // Resetting it to 0 keeps the every-fifth block and the setText() below from indexing
                // past the end. result() then runs now, or after the ad closes.
                if (t_ques_next == t_ques.length) {
                    t_ques_next=0;
                    try {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                           result();
                        }
                    } catch (Exception e) {
                        result();
                    }
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            result();
                            AdRequest newRequest = new AdRequest.Builder().build();
                            interstitial.loadAd(newRequest);
                        }
                    });


                }

                // Presses with the counter at 5, 10, 15 and so on try to show the interstitial over
                // the question that setText() below loads, so closing it only requests the next ad.
                // When none is ready, or show() throws, setText() runs at once.
                if (t_ques_next != 0 && t_ques_next % 5 == 0) {

                    try {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                           setText();
                        }
                    } catch (Exception e) {
                        setText();
                    }
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest newRequest = new AdRequest.Builder().build();
                            interstitial.loadAd(newRequest);
                        }
                    });
                }

                // Loads the question at t_ques_next, then advances the counter for the next press.
                setText();
                t_ques_next++;
            }
        });

    }

    /**
     * Shows question t_ques_next, its number (counter plus 1) and the remaining count, length minus
     * counter. For example, 20 questions with the counter at 5 show 6 and 15. It also clears the
     * check, lets the next tap count and undoes selectOp's colors so the new question starts
     * neutral.
     */
    private void setText() {
        t_number_tv.setText(String.valueOf(t_ques_next + 1));
        t_left_tv.setText(String.valueOf(t_ques.length - t_ques_next));
        t_statement_tv.setText(t_ques[t_ques_next]);
        t_r1.setText(t_op1[t_ques_next]);
        t_r2.setText(t_op2[t_ques_next]);
        t_r3.setText(t_op3[t_ques_next]);
        t_r4.setText(t_op4[t_ques_next]);
        t_rg.clearCheck();
        // Must be updated with the text, or taps would be scored against the previous answer.
        t_s1 = t_correct_op[t_ques_next];
        t_answered = false;
        //resetting text color to black and background to transparent
        t_r1.setTextColor(Color.BLACK);
        t_r2.setTextColor(Color.BLACK);
        t_r3.setTextColor(Color.BLACK);
        t_r4.setTextColor(Color.BLACK);
        t_r1.setBackgroundColor(Color.TRANSPARENT);
        t_r2.setBackgroundColor(Color.TRANSPARENT);
        t_r3.setBackgroundColor(Color.TRANSPARENT);
        t_r4.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Compares the tapped option's label with t_s1 and increments correct on a match, then colors
     * all four options. Only the first tap on a question counts; the colors then stay.
     */
    public void selectOption(View v) {
        if (t_answered) {
            return;
        }
        t_answered = true;
        switch (v.getId()) {
            case R.id.t_op1:
                t_s2 = t_r1.getText().toString();
                if (t_s2.equals(t_s1)) {
                    correct++;

                }
                selectOp();
                break;
            case R.id.t_op2:
                t_s2 = t_r2.getText().toString();
                if (t_s2.equals(t_s1)) {
                    correct++;
                }
                selectOp();
                break;
            case R.id.t_op3:
                t_s2 = t_r3.getText().toString();
                if (t_s2.equals(t_s1)) {
                    correct++;
                }
                selectOp();
                break;
            case R.id.t_op4:
                t_s2 = t_r4.getText().toString();
                if (t_s2.equals(t_s1)) {
                    correct++;
                }
                selectOp();
                break;
        }
    }

    /**
     * Colors each option green with black text if its label equals the correct answer, and
     * otherwise dark red (128, 0, 0) with white text. If no label matches t_s1, all four options
     * turn red.
     */
    public void selectOp() {
        //Intialsing string for every option of radio buttons
        t_s2 = t_r1.getText().toString();
        t_s3 = t_r2.getText().toString();
        t_s4 = t_r3.getText().toString();
        t_s5 = t_r4.getText().toString();

        //changing color of every option to check the correct and wrong answers
        if (t_s2.equals(t_s1)) {
            t_r1.setBackgroundColor(Color.GREEN);
            t_r1.setTextColor(Color.BLACK);
        } else {
            t_r1.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r1.setTextColor(Color.WHITE);

        }
        if (t_s3.equals(t_s1)) {
            t_r2.setBackgroundColor(Color.GREEN);
            t_r2.setTextColor(Color.BLACK);
        } else {
            t_r2.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r2.setTextColor(Color.WHITE);
        }
        if (t_s4.equals(t_s1)) {
            t_r3.setBackgroundColor(Color.GREEN);
            t_r3.setTextColor(Color.BLACK);
        } else {
            t_r3.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r3.setTextColor(Color.WHITE);
        }
        if (t_s5.equals(t_s1)) {
            t_r4.setBackgroundColor(Color.GREEN);
            t_r4.setTextColor(Color.BLACK);
        } else {
            t_r4.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r4.setTextColor(Color.WHITE);
        }
    }

    /**
     * wrong = total - correct, so 20 questions with 14 correct gives 6. finish() removes the quiz
     * so Back does not reopen it.
     */
    public void result() {
        res = t_ques.length - correct;
        Intent i = new Intent(Quiz.this, Finish_quiz.class);
        i.putExtra("wrong", res);
        i.putExtra("correct", correct);
        i.putExtra("total", t_ques.length);
        startActivity(i);
        finish();
    }


}

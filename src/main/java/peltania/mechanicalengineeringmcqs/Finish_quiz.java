package peltania.mechanicalengineeringmcqs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shown after a quiz ends; it shows the result that Quiz.result() hands over (correct, wrong and
 * total) and loads a banner ad into the layout's adView.
 */
public class Finish_quiz extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_quiz);
        Intent i = getIntent();
        ((TextView) findViewById(R.id.f_correct)).setText(getString(R.string.f_correct, i.getIntExtra("correct", 0)));
        ((TextView) findViewById(R.id.f_wrong)).setText(getString(R.string.f_wrong, i.getIntExtra("wrong", 0)));
        ((TextView) findViewById(R.id.f_total)).setText(getString(R.string.f_total, i.getIntExtra("total", 0)));
        AdView adView=findViewById(R.id.adView);
        AdRequest request=new AdRequest.Builder().build();
        adView.loadAd(request);
    }


}

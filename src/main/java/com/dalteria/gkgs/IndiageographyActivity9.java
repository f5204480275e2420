package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import java.util.ArrayList;
import java.util.List;

public class IndiageographyActivity9 extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    /**
     * This is the index of the next option to animate in the current chain, and it ranges from 0
     * to 4.
     */
    private int count = 0;
    private TextView question,no_counter;
    private LinearLayout options_layout;
    private Button next_btn;

    /**
     * This is the index into list of the question on screen. It stays below list.size() while the
     * quiz runs.
     */
    private int position = 0;
    private int score;
    private List<QuestionModel> list;

    /**
     * The log tag takes its text from Chemistry2, so this screen's log lines appear under that
     * name.
     */
    private final String TAG = Chemistry2.class.getSimpleName();

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indiageography9);


        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        AudienceNetworkAds.initialize(this);

        // Instantiate the Interstitial Ad
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        //Interstitial Ad listener
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The interstitial is shown as soon as it finishes loading, with no wait for any user
            // step.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // Load a new interstitial ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());



        list = new ArrayList<>();
        list.add(new QuestionModel(" मालवा पठार किस राज्य का हिस्सा नहीं है ?  ","  राजस्थान  ","  गुजरात  ","  महाराष्ट्र  ","  मध्य प्रदेश\u00a0 ","  महाराष्ट्र  "));
        list.add(new QuestionModel(" निम्नलिखित में से कौन सा कथन गलत है ?  ","  सुंदरबन डेल्टा में विश्व का सबसे बड़ा मैन्ग्रोव वन है  ","  भारत विश्व का सबसे बड़ा माइका उत्पादक है  ","  ईस्टर आइलैंड एक मात्र ऐसा क्षेत्र है जो पृथ्वी पर भारत की ठीक विपरीत दिशा में स्थित है  ","  भारत की सबसे बड़ी खारे पानी की झील गुजरात में स्थित है ","  भारत की सबसे बड़ी खारे पानी की झील गुजरात में स्थित है "));
        list.add(new QuestionModel(" जलोढ़ मृदा के बारे में निम्नलिखित में से कौन सा कथन असत्य है ?  ","  जलोढ़ मृदा भारत में एक बड़े भूभाग पर पायी जाती है  ","  यह मृदा काफी उपजाऊ होती है  ","  इसमें नाइट्रोजन की कमी होती है  यह फास्फोरिक होती है  ","  इसमें क्ले की मात्रा काफी अधिक होती है और यह नमी  को ज्यादा समय तक रख सकती है ","  इसमें क्ले की मात्रा काफी अधिक होती है और यह नमी  को ज्यादा समय तक रख सकती है "));
        list.add(new QuestionModel(" निम्नलिखित में से भारत का सबसे कम ऊंचाई वाला क्षेत्र कौन सा है ?  ","  कुट्टानाद  केरल  ","  सौराष्ट्र  कर्नाटक  ","  कोरोमोंदल  तमिलनाडु  ","  मालाबार  केरल\u00a0 ","  कुट्टानाद  केरल  "));
        list.add(new QuestionModel(" क्षेत्रफल के मामले में निम्नलिखित में से कौन सा देश भारत से बड़ा नहीं है ?  ","  ऑस्ट्रेलिया  ","  ब्राज़ील  ","  कनाडा  ","  इंडोनेशिया\u00a0 ","  इंडोनेशिया\u00a0 "));
        list.add(new QuestionModel(" भूटान के साथ भारत के किस राज्य की सीमा सबसे ज्यादा लम्बी है ?  ","  असम  ","  सिक्किम  ","  अरुणाचल प्रदेश  ","  पश्चिम बंगाल ","  असम  "));
        list.add(new QuestionModel(" खारदुंग - ला पर्वतीय दर्रा किस राज्य में स्थित है ?  ","  हिमाचल प्रदेश  ","  उत्तराखंड  ","  जम्मू - कश्मीर  ","  सिक्किम ","  जम्मू - कश्मीर  "));
        list.add(new QuestionModel(" ताप के अंतर का उपयोग निम्नलिखित में से किस कांसेप्ट के लिए किया जाता है ?  ","  मानसून  ","  जेट स्ट्रीम  ","  चक्रवात  ","  मरुस्थलीय तूफ़ान ","  मानसून  "));
        list.add(new QuestionModel(" भारत के स्थलाकृतिक मानचित्र किस संगठन के द्वारा बनाये जाते हैं ?  ","  भारतीय भूवैज्ञानिक सर्वेक्षण  ","  भारतीय सर्वेक्षण  ","  भारतीय भौगोलिक सर्वेक्षण  ","  उपरोक्त में से कोई नहीं ","  भारतीय सर्वेक्षण  "));
        list.add(new QuestionModel(" निम्नलिखित में से पीडमोंट पठार का उदाहरण कौन सा है ?  ","  तिब्बत पठार  ","  बोलिवियन पठार  ","  मालवा पठार  ","  लद्दाख पठार ","  मालवा पठार  "));

        //there are total of 4 options in layout
        //so for all options we have to add same clickListener(checkAnswer) by
        //looping for all option

        for (int i = 0; i < 4; i++) {

            // Assumes the first four children of options_layout are Buttons. checkAnswer casts the
            // clicked view to Button.
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkAnswer((Button)v);

                }
            });


        }

        //animation while we start our first question
        //the question textview is animated starting at alpha = 0
        //and the first question is loaded from position 0,
        //as the position is a variable which is still now 0 as no next button is clicked
        playAnim(question,0,list.get(position).getQuestion());

        //if next button is clicked then we have to load the next question
        //so for that we have an onclick instance
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //as next is clicked it is disabled again until an option is chosen
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);

                //with the help of position variable we know the number of question and
                // increase the position by 1 so that we can fetch next question
                position++;

                //if now the position value becomes equal to the size of array list
                //that means all questions have been shown so quiz is finished
                if(position == list.size() ){

                    //now we have to show our score activity, so first of all
                    // create an intent

                    Intent scoreIntent = new Intent(IndiageographyActivity9.this,ScoreActivity.class);
                    // finish() only marks this activity to close, and the intent below is still
                    // built and started.
                    finish();
                    scoreIntent.putExtra("score",score);
                    // total is the number of questions, so the score screen receives both values,
                    // e.g. 7 of 10.
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);


                    return;
                }
                //reset the option counter so all four options are animated again
                count = 0;
                //first fadeout animation will start and then again fadein animation will start for new question.
                //this is done by calling playAnim function by using the instance of question textview
                playAnim(question,0,list.get(position).getQuestion());



            }

        });
    }
    //this function is used only to enable or disable the options
    private void enableoption(boolean enable) {

        //we will loop through the option buttons to get each option one by one
        for (int i = 0; i < 4; i++) {
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable){
                // The tint is reset only when enabling. When disabling, the answer colours set by
                // checkAnswer stay visible.
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));

            }

        }

    }

    //value = 0 fades the view out; when that ends the new text is set
    //and the view is animated back in with value = 1
    //the options are chained one after another while the question fades out

    private void playAnim(final View view, final int value, final String data) {

        // value 0 collapses the view horizontally and hides it, and value 1 restores it. scaleY
        // stays at 1, so only the width animates.
        view.animate().alpha(value).scaleX(value).scaleY(1.0f).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        // Chain the option animations: each fade-out start launches the next
                        // option's fade-out, so count 0 to 3 maps to options A to D. The question
                        // starts option 0, option 0 starts option 1, and so on. count must be 0
                        // before each question or the options keep their old text.
                        if (value == 0 && count < 4) {
                            String option = "";
                            if (count == 0) {
                                option = list.get(position).getOptionA();
                            } else if (count == 1) {
                                option = list.get(position).getOptionB();
                            } else if (count == 2) {
                                option = list.get(position).getOptionC();
                            } else if (count == 3) {
                                option = list.get(position).getOptionD();
                            }
                            // The option view's own onAnimationStart re-enters this block, which
                            // is what carries the chain on to the next option.
                            playAnim(options_layout.getChildAt(count), 0, option);
                            // Increment only after starting the child. The nested call reads count
                            // synchronously, so the child advances it before this line runs.
                            count++;
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        //when the animation is done for value = 0
                        //it sets the data on the view and updates the question counter

                        if (value == 0){

                            // Button extends TextView, so the option buttons also take this
                            // branch. The counter is rewritten on every fade-out, e.g. position 0
                            // of 10 shows "1/10".
                            try {

                              ((TextView)view).setText(data);

                              no_counter.setText(position +1 +"/" +list.size());

                            }catch (ClassCastException ex){

                                ((Button)view).setText(data);
                            }

                            // The tag holds the exact option text so checkAnswer can find the
                            // correct button with findViewWithTag. The tag is only set after the
                            // fade-out ends.
                            view.setTag(data);
                            // The options take taps only once the last one holds its new text and
                            // tag; enabling them also resets their tint.
                            if (view == options_layout.getChildAt(3)) enableoption(true);
                            // again play animation with value = 1;
                            playAnim(view,1,data);


                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

    }

    /**
     * Back leaves the quiz for IndiageographyActivity and drops the current score.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent (this, IndiageographyActivity.class);
        startActivity(intent);
        finish();
    }

    private void checkAnswer(Button selectAns) {
        // Locking the options right after a pick means one question can add to score at most once.
        enableoption(false);
        // Next stays disabled from each Next click until an answer is chosen, so a question cannot
        // be skipped unanswered.
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);


        // This is an exact string comparison, so padding spaces and non-breaking spaces count.
        if (selectAns.getText().toString().equals(list.get(position).getCorrectAns())){

            //it will work for right answer

            score++;

            selectAns.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();


        }
        else{
            //if wrong answer
            //change the background tint of button
            selectAns.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // now we have to show the right option
            //so findviewwithtag will find the options who has the same tag as
            // the correct answer's text
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            //now change the tint of right option to green
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();
        }
        //Ad mob

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner request is rebuilt on every answer, so each answer triggers a new banner
        // load.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, so that it neither keeps this finished quiz nor shows
        // over it.
        interstitialAd.destroy();
        super.onDestroy();
    }
}

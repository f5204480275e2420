/*
 * Runs a ten-question multiple-choice quiz held in memory. onCreate builds the question list and
 * wires the four option buttons and the Next button. playAnim fades the question out, swaps in its
 * text, then chains the same fade through each option button. checkAnswer colours the tapped
 * option and counts the score. The fields position, count and score carry state between these
 * callbacks, and count must be 0 before each question animation so the option chain restarts at
 * the first button. After the last question, the score and total go to ScoreActivity.
 */
package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import java.util.ArrayList;
import java.util.List;

public class PhysicsActivity4 extends AppCompatActivity {

    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;

    /**
     * Index of the next option button the animation chain will refresh; runs from 0 to 4 and is
     * reset before each new question.
     */
    private int count = 0;
    /**
     * Index of the current question in list; reaching list.size() ends the quiz.
     */
    private int position = 0;
    /**
     * Number of correct picks; options are disabled after one tap, so each question adds at most
     * one.
     */
    private int score = 0;

    /**
     * Each entry holds the question, four options and the correct answer, which must equal one
     * option's text exactly, leading space included, because checkAnswer matches it with equals
     * and findViewWithTag.
     */
    private List<QuestionModel> list;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physics4);

        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        list = new ArrayList<>();
        list.add(new QuestionModel("चर्म रोग के उपचार में प्रयोग किया जाने वाला रेडियो आइसोटोप है?", " रेडियो सीसा", " रेडियो कोबाल्ट", " रेडियो फॉस्फोरस", " रेडियो आयोडीन", " रेडियो फॉस्फोरस"));
        list.add(new QuestionModel("बहुत अधिक ऊंचाई पर मनुष्य की लाल रुधिर कणिकाओं?", " का आकार बढ़ जाता है", " की संख्या बढ़ जाती है", " का आकर छोटा हो जाता है", " की संख्या घट जाती है", " की संख्या बढ़ जाती है"));
        list.add(new QuestionModel("आधुनिक चर्मशोधन उद्योगों में ऐसी कौनसी भारी धातु पाई जाती है जो विषैली होती है?", " निकेल", " जस्ता", " क्रोमियम", " सीसा", " क्रोमियम"));
        list.add(new QuestionModel("स्ट्रांन्शियम लवण के द्वारा बुन्सेन ज्वाला को कौनसा रंग प्रदान किया जाता है?", " नीलाभ हरा", " सेब का हरा रंग", " किरमिजी लाल", " इनमें से कोई नही", " किरमिजी लाल"));
        list.add(new QuestionModel("कृत्रिम सैटेलाइट के अन्दर व्यक्ति भारहीन महसूस करता है क्योंकि पृथ्वी के आकर्षण का बल?", " उस स्थान पर शून्य होता है", " चन्द्रमा के आकर्षण के बल द्वारा संतुलित होता है", " अभिकेन्द्र बल के समान होता है", " सैटेलाइट के विशेष डिज़ाइन के कारण प्रभावहीन होता है", " अभिकेन्द्र बल के समान होता है"));
        list.add(new QuestionModel("आधुनिक शक्तिशाली चुम्बक किससे बनते है?", " लौह-यौगिकों से", " लौह-चुम्बकीय पदार्थों से", " एल्युमिनियम कोबाल्ट एवं निकेल की मिश्र-धातुओं से", " लोहा कोबाल्ट एवं निकेल की मिश्र-धातुओं से", " एल्युमिनियम कोबाल्ट एवं निकेल की मिश्र-धातुओं से"));
        list.add(new QuestionModel("निम्नलिखित में से कौनसी घटना सबसे पहले घटी थी?", " अलबर्ट आइन्स्टीन ने सामान्य आपेक्षिकता सिद्धांत प्रस्तुत किया", " मैक्स प्लैंक ने क्वांटम सिद्धांत का प्रतिपादन किया", " मार्कोनी ने प्रथम बेतार सिग्नल भेजा", " मैडम क्यूरी प्रथम महिला नोबेल पुरस्कार विजेता बनीं", " मार्कोनी ने प्रथम बेतार सिग्नल भेजा"));
        list.add(new QuestionModel("फोटोग्राफी में मुख्य रंग कौनसे होते है?", " लाल नीला पीला", " लाल पीला हरा", " लाल नीला हरा", " नीला पीला हरा", " लाल नीला हरा"));
        list.add(new QuestionModel("जब नींबू के रस को खाने के सोडे पर डाला जाता है तब उसमें तेज उत्फुलन होता है क्योंकि उससे उत्पन्न गैस होती है?", " हाइड्रोजन", " ऑक्सीजन", " कार्बन डाइऑक्साइड", " इनमें से कोई नही", " कार्बन डाइऑक्साइड"));
        list.add(new QuestionModel("निम्नलिखित में से किस कोटि के फोटो प्रिंट की जीवन अवधि सबसे लम्बी होती है?", " फिक्सर वाले रंगीन प्रिंट", " पिक्सर के बिना रंगीन प्रिंट", " श्वेत-श्याम प्रिंट", " कंप्यूटर विकसित श्वेत-श्याम प्रिंट", " श्वेत-श्याम प्रिंट"));

        // Assumes the first four children of options_layout are Buttons, since checkAnswer casts
        // the clicked view to Button.
        for (int i = 0; i < 4; i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }

        // Value 0 starts the fade-out, whose start callback begins the chain that refreshes the
        // four options.
        playAnim(question, 0, list.get(position).getQuestion());

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next stays dimmed and disabled until an option is chosen.
                next_btn.setEnabled(false);
                next_btn.setAlpha((float) 0.07);
                position++;

                // After the tenth Next tap, position becomes 10, equal to list.size(), so the
                // result screen opens instead of indexing past the list.
                if (position == list.size()){
                    //score activity

                    Intent intent = new Intent(PhysicsActivity4.this, ScoreActivity.class);
                    finish();
                    intent.putExtra("score", score);
                    intent.putExtra("total", list.size());
                    startActivity(intent);
                    return;
                }

                // Restarts the option chain at button 0 so the new question's options A to D
                // replace the old ones.
                count = 0;
                playAnim(question, 0, list.get(position).getQuestion());

            }
        });
    }

    /**
     * Enables or disables all four options. Only enabling resets the tint to the neutral colour,
     * so the green and red marks stay visible while disabled and are cleared for the next
     * question.
     */
    private void enableoption(boolean enable){

        for (int i = 0; i<4; i++){

            options_layout.getChildAt(i).setEnabled(enable);
            if (enable){

                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * Value 0 shrinks the view horizontally and fades it out, and value 1 restores it. scaleY
     * stays 1 throughout. data is the text written into the view while it is hidden.
     */
    private void playAnim(final View view, final int value, final String data){

        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                // Each fade-out that starts while count < 4 starts the next one. The question
                // starts button 0 with A (count 1), button 0 starts button 1 with B (count 2), and
                // so on. Button 3 starts with count 4 and stops the chain.
                if (value == 0 && count < 4){
                    String option = "";
                    if (count == 0){

                        option = list.get(position).getOptionA();
                    }else if (count == 1){

                        option = list.get(position).getOptionB();
                    }else if (count == 2){

                        option = list.get(position).getOptionC();
                    }else if (count == 3){

                        option = list.get(position).getOptionD();
                    }

                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // The fade-in with value 1 ends here without doing anything, so each view animates
                // once out and once back in.
                if (value == 0){

                    try {

                        ((TextView)view).setText(data);
                        // Shows the one-based question number over the total, for example "3/10"
                        // when position is 2.
                        no_counter.setText(position+1+"/"+list.size());
                    }catch (ClassCastException ex){

                        ((Button)view).setText(data);
                    }

                    // The tag mirrors the text so checkAnswer can find the correct button with
                    // findViewWithTag after a wrong pick.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Brings the view back with its new text.
                    playAnim(view, 1, data);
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
     * Back returns to PhysicsActivity and closes this quiz, dropping position and score.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, PhysicsActivity.class));
        finish();
    }

    /**
     * Disables the options first so only the first tap per question can score, then enables Next
     * and compares the tapped text with the correct answer.
     */
    private void checkAnswer(Button selectedOption){

        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        if (selectedOption.getText().toString().equals(list.get(position).getCorrectAns())){

            //right option

            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();
        }else {

            //wrong option

            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // Finds the button tagged during the refresh with the correct answer's text, so the
            // right option turns green beside the red one.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();
        }

        // The ad banner is initialized and loaded on every answered question rather than in
        // onCreate, so no ad is requested before the first answer.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}

/*
 * Routes the quiz menu's eight buttons to eight screens. Every tap starts the target and finishes
 * this menu, so the menu is not on the back stack under them, and the screens come back by
 * starting a new QuizActivity. Back goes to a new HomeActivity.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Quiz menu with one button per category menu. Each button finishes this screen; the category
 * menus come back by starting a new QuizActivity.
 */
public class QuizActivity extends AppCompatActivity {
    /**
     * These fields are set once in onCreate to attach listeners and are not read again.
     */
    private Button allcat_btn;
    private Button biology_btn;
    private Button chemistry_btn;
    private Button history_btn;
    private Button historyworld_btn;
    private Button indiageography_btn;
    private Button worldgeography_btn;
    private Button physics_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Each block looks up a button by id and wires it the same way: start one target activity,
        // then finish. No block depends on another, so their order does not matter.
        allcat_btn = findViewById(R.id.allcat_btn);
        allcat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(QuizActivity.this, AllcatActivity.class);
                startActivity(startIntent);
                // finish() after startActivity removes this menu, and the target still opens
                // because the start request was already sent.
                finish();
            }
        });
        biology_btn = findViewById(R.id.biology_btn);
        biology_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AdsTest expects BiologyActivity's Back to start QuizActivity exactly once and
                // finish.
                Intent startIntent = new Intent(QuizActivity.this, BiologyActivity.class);
                startActivity(startIntent);
                finish();
            }
        });
        chemistry_btn = findViewById(R.id.chemistry_btn);
        chemistry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(QuizActivity.this, ChemistryActivity.class);
                startActivity(startIntent);
                finish();
            }
        });
        history_btn = findViewById(R.id.history_btn);
        history_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The History menu's own Back starts a new QuizActivity.
                Intent startIntent = new Intent(QuizActivity.this, History.class);
                startActivity(startIntent);
                finish();
            }
        });
        historyworld_btn = findViewById(R.id.historyworld_btn);
        historyworld_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(QuizActivity.this, HistoryWorld.class);
                startActivity(startIntent);
                finish();
            }
        });
        indiageography_btn = findViewById(R.id.indiageography_btn);
        indiageography_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(QuizActivity.this, IndiageographyActivity.class);
                startActivity(startIntent);
                finish();
            }
        });
        worldgeography_btn = findViewById(R.id.worldgeography_btn);
        worldgeography_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(QuizActivity.this, WorldgeographyActivity.class);
                startActivity(startIntent);
                finish();
            }
        });
        physics_btn = findViewById(R.id.physics_btn);
        physics_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhysicsActivity is a one-button menu whose Back, like History's, starts a new
                // QuizActivity to replace this finished one.
                Intent startIntent = new Intent(QuizActivity.this, PhysicsActivity.class);
                startActivity(startIntent);
                finish();
            }
        });
    }

    /**
     * Back opens a new HomeActivity and finishes this screen, which HomeActivity finished when it
     * opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(QuizActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}

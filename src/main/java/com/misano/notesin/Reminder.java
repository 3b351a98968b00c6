/*
 * Builds its screen in code, not from a layout: a vertical LinearLayout with the message text
 * above a button that closes the activity.
 */
package com.misano.notesin;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a reminder's message, started by AlarmReceiver with REMINDER and MSG; Close ends it.
 */
public class Reminder extends AppCompatActivity {

    public TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(this);
        // With no MSG extra this passes null, which TextView shows as empty text.
        message.setText(getIntent().getStringExtra("MSG"));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(view -> finish());
        // The order of addView sets the vertical order, so the message sits above the button.
        layout.addView(message);
        layout.addView(close);
        setContentView(layout);
    }
}

/*
 * Shows a static about screen: on creation it only calls the superclass and sets activity_about_us
 * as the content view.
 */
package in.galriria.bibleconcordance.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import in.galriria.bibleconcordance.R;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}

/*
 * Displays a fixed block of sample text in a TextViewExpandableAnimation so the widget can be seen
 * on screen. onCreate sets the layout, binds tvDes with ButterKnife, and then sets the text.
 */
package com.normebex.gankaolu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.widget.TextView.TextViewExpandableAnimation;

public class ExpandableTextActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; it is null before that call.
     */
    @BindView(R.id.tv_des)
    TextViewExpandableAnimation tvDes;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z);
        ButterKnife.bind(this);
        // Has to come after bind, or tvDes is still null. In the Java source, each "\\n" gives a
        // literal backslash followed by the letter n, and each "\n" a real line break, so the
        // widget receives both. The leading spaces on later lines are kept in the text, and the
        // final "\"" ends the text with a double quote.
        tvDes.setText("asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\\n" +
                "nasdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n\n" +
                "        asdasdaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa\\n" +
                "\"");
    }
}

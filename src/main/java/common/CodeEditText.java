/*
 * EditText with only the (Context, AttributeSet) constructor, which is the one XML inflation
 * calls.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeEditText extends EditText {

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

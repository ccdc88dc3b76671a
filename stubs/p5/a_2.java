// Stand-in for the VerifyEditText library's code-complete listener under its minified name p5.a_2 (not served).
package p5;

import com.longer.verifyedittext.PhoneCode;

public interface a_2 extends PhoneCode.OnVCodeCompleteListener {
}

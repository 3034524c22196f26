/*
 * Lays out a row of single-character EditText boxes for entering a fixed-length code, and reports
 * the joined text to a Listener once every box holds a character. Typing runs through one shared
 * TextWatcher, which records the character in verify and moves focus to the first empty box; the
 * delete key walks backward through delEditable. lastOperateEt marks the active box, and the focus
 * listener pulls focus back to it, so boxes are filled in order. Pasted or IME-committed
 * multi-character text that passes validation goes to fillVerificationCode, which clears the boxes
 * and fills one per delayed tick; autoFillSession lets a newer fill or clearText cancel ticks
 * still pending. onMeasure and onLayout place the boxes in one line with even gaps.
 */
package com.melrovan.commonlib.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.BaseMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrovan.commonlib.R;
import com.melrovan.commonlib.ext.EditTextFilterExtKt;
import com.melrovan.utils.KeyboardUtils;
import com.melrovan.utils.LogUtils;

import java.util.ArrayList;

public class VerificationCodeInput extends ViewGroup {

    /**
     * Matched against the inputType attribute; getString returns null when the attribute is
     * absent, and null equals none of these, so no input type or transformation is set.
     */
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_PASSWORD = "password";

    /**
     * Auto fill needs the code length to equal both this and box, so with any box count other than
     * 6 every auto fill is rejected.
     */
    private static final int AUTO_FILL_CODE_LENGTH = 6;
    /**
     * Box i is filled i * 50 ms after the fill starts, so a 6-character code lands over 0 to 250
     * ms.
     */
    private static final long AUTO_FILL_DELAY = 50L;

    private final static String TAG = "VERIFY_INPUT";


    /**
     * Number of boxes, read once from the attribute (default 6); it sizes verify and edits and
     * never changes.
     */
    private final int box;
    /**
     * Box treated as active; the text watcher, delete handling and focus redirection all act on it
     * rather than on the view that raised the event.
     */
    private EditText lastOperateEt;
    private ArrayList<EditText> edits;
    /**
     * Per-box text mirror; slots start as null and are reset to "", and TextUtils.isEmpty treats
     * both as empty.
     */
    private String[] verify;
    private int boxWidth = 120;
    private int boxHeight = 120;
    private int childHPadding = 14;
    private  int childVPadding = 14;
    private String inputType = TYPE_PASSWORD;
    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;
    private Listener listener;
    /**
     * True while code sets box text itself, so the text watcher and commitText interception leave
     * those changes alone.
     */
    private boolean isAutoFilling;
    /**
     * Bumped by every startAutoFill and clearText; each posted fill tick holds the value it was
     * scheduled with and is dropped once that value is stale.
     */
    private int autoFillSession;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getDimension returns pixels, truncated by the int casts; padding defaults to 0 here,
        // replacing the field values of 14.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = a.getInt(R.styleable.vericationCodeInput_box,6);
        childHPadding = (int)a.getDimension(R.styleable.vericationCodeInput_child_h_padding, 0);
        childVPadding = (int)a.getDimension(R.styleable.vericationCodeInput_child_v_padding,0);
        boxBgFocus = a.getDrawable(R.styleable.vericationCodeInput_box_bg_focus);
        boxBgNormal = a.getDrawable(R.styleable.vericationCodeInput_box_bg_normal);
        inputType = a.getString(R.styleable.vericationCodeInput_inputType);
        boxWidth = (int) a.getDimension(R.styleable.vericationCodeInput_child_width, boxWidth);
        boxHeight = (int) a.getDimension(R.styleable.vericationCodeInput_child_height, boxHeight);
        // Recycled only after the last attribute read, since the TypedArray can't be used
        // afterwards.
        a.recycle();

        // Must run after the attributes are read, because box, the sizes and inputType shape the
        // boxes it creates.
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews(){
        // One watcher is shared by all boxes and reads lastOperateEt, so it depends on the active
        // box being the one whose text changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped during programmatic fills so clearing or filling boxes doesn't move
                // focus or fire onComplete early.
                if (isAutoFilling) {
                    return;
                }
                // A change that leaves the box empty doesn't advance; the delete key path handles
                // emptying boxes.
                if(s.length() > 0){
                    addEditable();
                    checkAndCommit();
                }
            }
        };


        // Consumes delete on ACTION_DOWN (and repeats) but not ACTION_UP, so one press deletes
        // once; returning true stops the EditText's own delete.
        final View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "OnKeyListener: event " + event.getAction() + " code " + keyCode);
                if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
                    Log.i(TAG, "回退键: ");
                    delEditable();
                    return true;
                }
                return false;
            }
        };

        // Tapping any box other than the active one sends focus straight back, keeping entry in
        // order; when the active box gains focus with the keyboard hidden, it is shown. The cast
        // needs the context to be an Activity, or it throws ClassCastException.
        final OnFocusChangeListener listener = (v, hasFocus) -> {
            LogUtils.e(TAG, "hasFocus:"+hasFocus+",index:"+edits.indexOf(v));
            if (hasFocus) {
                Log.i(TAG, "focus监听: index." + edits.indexOf(v));
                if (lastOperateEt != v) {
                    lastOperateEt.requestFocus();
                }else if(!KeyboardUtils.isSoftInputVisible((Activity) getContext())){
                    showSoftInputSafely();
                }
            }
        };


        verify = new String[box];
        edits = new ArrayList<>();

        for(int i=0;i<box;i++){

            PasteAwareEditText editText = new PasteAwareEditText(getContext());
            editText.setPadding(0, 0, 0, 0);
            // Margins are stored here, but onLayout places boxes from childHPadding and
            // childVPadding directly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            params.bottomMargin = childVPadding;
            params.topMargin = childVPadding;
            params.leftMargin = childHPadding;
            params.rightMargin = childHPadding;
            params.gravity = Gravity.CENTER;

            editText.setOnKeyListener(keyListener);
            editText.setOnFocusChangeListener(listener);
            editText.setOnKeyListener(keyListener);
            setBg(editText,false);
            editText.setTextColor(Color.BLACK);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            // PasteInputFilter runs first and swallows any input longer than one character;
            // LengthFilter(1) then caps what remains to one character.
            editText.setFilters(new InputFilter[]{new PasteInputFilter(), new InputFilter.LengthFilter(1)});
            editText.setMovementMethod(new BaseMovementMethod());

            // The password branch only sets a transformation and keeps the EditText's default
            // input type.
            if(TYPE_NUMBER.equals(inputType)){
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(TYPE_PASSWORD.equals(inputType)){
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else if(TYPE_TEXT.equals(inputType)){
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }else if(TYPE_PHONE.equals(inputType)){
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            editText.setEms(1);
            editText.addTextChangedListener(textWatcher);
            editText.setCursorVisible(false);
            // Added at index i so getChildAt(i) is the same view as edits.get(i), which
            // checkAndCommit relies on.
            addView(editText, i);
            edits.add(editText);
        }
        lastOperateEt = edits.get(0);
    }

    /**
     * If the active box is empty, its previous box becomes active and is cleared; otherwise the
     * active box itself is cleared. Example: boxes "1","2","" with index 2 active: verify[2] is
     * empty, so box 1 becomes active, is focused and set to "". Index 0 has no previous box, so it
     * stays on the first box.
     */
    private void delEditable(){

        int index = edits.indexOf(lastOperateEt);
        if(index == 0){
            verify[0] = "";
            return;
        }else {
            if(TextUtils.isEmpty(verify[index])){
                index-=1;
                lastOperateEt = edits.get(index);
                verify[index] = "";
                lastOperateEt.requestFocus();

            }else {
                verify[index] = "";
            }
        }
        // Setting "" triggers the watcher with length 0, so focus doesn't advance.
        lastOperateEt.setText("");
    }

    /**
     * Saves the active box's text, then scans from box 0 and activates the first empty box, not
     * simply the next one. Example: boxes 0 and 2 filled and typing in box 1 moves to box 3. When
     * every box is full, lastOperateEt stays put.
     */
    private void addEditable(){

        int index = edits.indexOf(lastOperateEt);

        verify[index] = lastOperateEt.getText().toString();

        for (EditText et : edits){
            if(et.getText().length() < 1){
                lastOperateEt = et;
                Log.i(TAG, "add index." + edits.indexOf(et) + " 获取焦点");
                et.requestFocus();
                break;
            }
        }
    }

    /**
     * When the drawable for the requested state is null, the existing background is left
     * unchanged.
     */
    private void setBg(EditText editText, boolean selected){
        if((boxBgNormal != null) && !selected) {
            editText.setBackground(boxBgNormal);
        }
        else if((boxBgFocus != null) && selected) {
            editText.setBackground(boxBgFocus);
        }
    }

    /**
     * Reads the child views, not verify, and returns at the first empty box, so onComplete fires
     * only when all box boxes hold text, joined in order.
     */
    private void checkAndCommit(){
        StringBuilder result = new StringBuilder();
        for(int i = 0; i<box; ++i){
            EditText editText = (EditText) this.getChildAt(i);
            String text = editText.getText().toString();
            if(text.length() == 0){
                return;
            }
            result.append(text);
        }
        if(this.listener!=null){
            this.listener.onComplete(result.toString());
        }
    }


    /**
     * Accepts only ASCII letters and digits. Example: "12a4B6" passes and "12 456" fails on the
     * space. Callers trim before calling.
     */
    private boolean isValidAutoFillCode(String code){
        if(code == null || code.length() != AUTO_FILL_CODE_LENGTH || code.length() != box){
            return false;
        }
        for(int i = 0; i < code.length(); i++){
            char c = code.charAt(i);
            boolean isDigit = c >= '0' && c <= '9';
            boolean isLowerLetter = c >= 'a' && c <= 'z';
            boolean isUpperLetter = c >= 'A' && c <= 'Z';
            if(!isDigit && !isLowerLetter && !isUpperLetter){
                return false;
            }
        }
        return true;
    }

    private void startAutoFill(String code){
        // The session is captured before any tick is posted, so ticks from an earlier fill stop at
        // their first check.
        final int session = ++autoFillSession;
        // Clearing happens with the flag set so the watcher ignores the emptied boxes.
        isAutoFilling = true;
        clearTextSilently();
        isAutoFilling = false;
        for(int i = 0; i < code.length(); i++){
            final int index = i;
            postDelayed(() -> fillAutoFillCode(session, code, index), i * AUTO_FILL_DELAY);
        }
    }

    /**
     * Each tick sets one box with the watcher muted. The last tick calls onComplete with the whole
     * code directly; earlier ticks activate and focus the next box ahead of its tick.
     */
    private void fillAutoFillCode(int session, String code, int index){
        if(session != autoFillSession || index >= edits.size()){
            return;
        }
        EditText editText = edits.get(index);
        isAutoFilling = true;
        lastOperateEt = editText;
        editText.requestFocus();
        String value = String.valueOf(code.charAt(index));
        verify[index] = value;
        editText.setText(value);
        editText.setSelection(editText.getText().length());
        isAutoFilling = false;
        if(index == code.length() - 1){
            if(this.listener != null){
                this.listener.onComplete(code);
            }
        }else{
            lastOperateEt = edits.get(index + 1);
            lastOperateEt.requestFocus();
        }
    }

    /**
     * Callers set isAutoFilling around this; it resets every slot and box and makes box 0 active.
     */
    private void clearTextSilently(){
        for(int i = 0; i < box; i++){
            verify[i] = "";
            edits.get(i).setText("");
        }
        lastOperateEt = edits.get(0);
        lastOperateEt.requestFocus();
    }

    /**
     * Returns false and leaves the boxes untouched for invalid input; true only means the fill is
     * scheduled, and onComplete follows after the last tick, about (box - 1) * 50 ms later.
     */
    public boolean fillVerificationCode(String code){
        if(!isValidAutoFillCode(code)){
            return false;
        }
        startAutoFill(code);
        return true;
    }

    /**
     * A single typed character fails validation on length, so it returns false and is committed
     * normally; a valid code is swallowed and auto filled.
     */
    private boolean handleInputConnectionText(CharSequence text){
        if(isAutoFilling || text == null){
            return false;
        }
        return fillVerificationCode(text.toString().trim());
    }

    /**
     * Uses only the first clip item, coerced to text and trimmed, and returns null unless it
     * passes isValidAutoFillCode.
     */
    private String getValidClipboardCode(){
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager == null || !clipboardManager.hasPrimaryClip()){
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if(clipData == null || clipData.getItemCount() == 0){
            return null;
        }
        CharSequence clipboardText = clipData.getItemAt(0).coerceToText(getContext());
        if(clipboardText == null){
            return null;
        }
        String code = clipboardText.toString().trim();
        return isValidAutoFillCode(code) ? code : null;
    }

    /**
     * Non-static inner class, so it can reach the enclosing widget's clipboard and fill methods.
     */
    private class PasteAwareEditText extends android.widget.EditText {

        public PasteAwareEditText(Context context){
            super(context);
        }

        @Override
        public boolean onTextContextMenuItem(int id) {
            // The paste action is always consumed, so with no valid code on the clipboard the box
            // stays as it was.
            if(id == android.R.id.paste || id == android.R.id.pasteAsPlainText){
                String code = getValidClipboardCode();
                if(code != null){
                    fillVerificationCode(code);
                }
                return true;
            }
            return super.onTextContextMenuItem(id);
        }

        @Override
        public InputConnection onCreateInputConnection(EditorInfo outAttrs){
            InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
            if(inputConnection == null){
                return null;
            }
            return new InputConnectionWrapper(inputConnection, true){
                @Override
                public boolean commitText(CharSequence text, int newCursorPosition){
                    if(handleInputConnectionText(text)){
                        return true;
                    }
                    return super.commitText(text, newCursorPosition);
                }
            };
        }
    }

    /**
     * Input of zero or one character passes unchanged by returning null; longer input is replaced
     * by "", so nothing from it is inserted directly. Example: " 123456 " trims to "123456", which
     * passes, so a fill is posted.
     */
    private class PasteInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            if(source == null || end - start <= 1){
                return null;
            }
            String code = source.subSequence(start, end).toString().trim();
            if(isValidAutoFillCode(code)){
                // Posted so the fill runs after the current edit finishes, not inside the filter
                // call.
                post(() -> fillVerificationCode(code));
            }
            return "";
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for(int i=0;i<getChildCount();i++){
            View v = getChildAt(i);
            v.setEnabled(enabled);
        }
    }

    public void setOnCompleteListener(Listener listener){
        this.listener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if(width == ViewGroup.LayoutParams.MATCH_PARENT){
            width = getScreenWidth();
        }
        Log.d(getClass().getName(), "onMeasure width " + width);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

        }
        if(childCount > 0){
            View first = getChildAt(0);
            int childWidth = first.getMeasuredWidth();
            if(width != ViewGroup.LayoutParams.WRAP_CONTENT){
                childHPadding = (width - childCount * childWidth) / (childCount + 1);
            }
            int height = first.getMeasuredHeight() + childVPadding * 2;
            height = resolveSize(height,heightMeasureSpec);
            width = childCount * childWidth + childHPadding * (childCount + 1);
            width = resolveSize(width,widthMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }


    private int getScreenWidth(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(getClass().getName(), "onLayout width = "+getMeasuredWidth());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setVisibility(VISIBLE);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            int tempL = childHPadding + i*(childHPadding+width);
            int tempR = tempL + width;
            int tempT = childVPadding;
            int tempB = childVPadding + height;
            childView.layout(tempL, tempT, tempR, tempB);
        }
    }


    /**
     * 显示键盘
     */
    private void showSoftInputSafely(){
        // With no active box there is nothing to show the keyboard for.
        if(lastOperateEt == null){
            return;
        }
        // Waits 100 ms, then shows the keyboard only if the active box still has focus, so a focus
        // change during the wait cancels it.
        this.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager)getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm == null){
                return;
            }
            if(!lastOperateEt.hasFocus()){
                return;
            }
            imm.showSoftInput(lastOperateEt, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    public void showSoftInput() {
        // Unlike showSoftInputSafely, this shows the keyboard after 100 ms without checking focus.
        this.postDelayed(() -> KeyboardUtils.showSoftInput(lastOperateEt), 100);
    }

    public void hideSoftInput() {
        // A zero delay still defers hiding to a later pass of the message queue.
        this.postDelayed(() -> KeyboardUtils.hideSoftInput(lastOperateEt), 0);
    }


    /**
     * true calls hidePassword on every box and false calls showPassword.
     */
    public void setEncodeAble(boolean able) {
        for (EditText editText : edits) {
            if (able) {
                EditTextFilterExtKt.hidePassword(editText);
            } else {
                EditTextFilterExtKt.showPassword(editText);
            }
        }
    }

    public void clearText() {
        // Bumping the session first makes any pending auto fill ticks drop out before the boxes
        // are cleared.
        autoFillSession ++;
        // Calls delEditable box times; each call clears the active box or steps back to clear the
        // previous one.
        for(int i = 0; i < box; i++){
            delEditable();
        }
    }

    /**
     * onComplete gets the joined code, from checkAndCommit when typed or from the last auto fill
     * tick.
     */
    public interface Listener {
        void onComplete(String content);
    }
}

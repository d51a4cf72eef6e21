/*
 * Validates the NewFact form on release and builds the receipt. The six input fields are checked
 * in order, and the first empty one gets the focus, which stops the save. When all are filled,
 * their text is copied, noteValue is advanced or taken from noteEdit and stored through saveNota,
 * and factText is chosen by kindIndex. factText is then joined under recordSummary into
 * receiptText, which is shown in prestaWebView before shareFactLayout is revealed.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class SaveTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    SaveTouchListener(NewFact act) {
        this.factActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // Press and release only swap saveLayout between its pressed and normal drawables; the
        // work happens on release.
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.factActivity.saveLayout.setBackgroundResource(R.drawable.savek);
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.factActivity.saveLayout.setBackgroundResource(R.drawable.save);
            // The fields are checked in the order name, street, cap, code, place and date, and
            // only the first empty one gets the focus. Text made only of spaces counts as filled,
            // since only the length is checked.
            if (this.factActivity.nameEdit.getText().length() == 0) {
                this.factActivity.nameEdit.requestFocus();
            } else if (this.factActivity.streetEdit.getText().length() == 0) {
                this.factActivity.streetEdit.requestFocus();
            } else if (this.factActivity.capEdit.getText().length() == 0) {
                this.factActivity.capEdit.requestFocus();
            } else if (this.factActivity.codeEdit.getText().length() == 0) {
                this.factActivity.codeEdit.requestFocus();
            } else if (this.factActivity.placeEdit.getText().length() == 0) {
                this.factActivity.placeEdit.requestFocus();
            } else if (this.factActivity.dateEdit.getText().length() == 0) {
                this.factActivity.dateEdit.requestFocus();
            } else {
                // Name, street, cap, code, place and date feed the template slots below in that order.
                this.factActivity.nameStored = this.factActivity.nameEdit.getText().toString();
                this.factActivity.streetStored = this.factActivity.streetEdit.getText().toString();
                this.factActivity.capStored = this.factActivity.capEdit.getText().toString();
                this.factActivity.codeStored = this.factActivity.codeEdit.getText().toString();
                this.factActivity.placeStored = this.factActivity.placeEdit.getText().toString();
                // dateStored is the date typed for the note and is printed next to its number;
                // todayDate, used near the end of factText, is a separate field.
                this.factActivity.dateStored = this.factActivity.dateEdit.getText().toString();
                // If the note field still shows the current noteValue, the counter advances by
                // one; otherwise the typed number is taken. For example, noteValue 5 with "5"
                // becomes 6, and "9" becomes 9. A note field that holds no integer, empty included,
                // gets the focus and nothing is stored or shown.
                if (this.factActivity.noteEdit.getText().toString().equals(String.valueOf(this.factActivity.noteValue))) {
                    this.factActivity.noteValue = this.factActivity.noteValue + 1;
                } else {
                    try {
                        // A number beyond int range also throws NumberFormatException and is
                        // handled like any other non-integer, while a signed value such as "-3"
                        // parses.
                        this.factActivity.noteValue = Integer.parseInt(this.factActivity.noteEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        this.factActivity.noteEdit.requestFocus();
                        return true;
                    }
                }
                // saveNota stores noteValue, the number factText shows, so the next receipt follows it.
                this.factActivity.saveNota(this.factActivity.noteValue);
                // recordSummary is built from the record fields and is placed above factText.
                this.factActivity.recordSummary = "• " + this.factActivity.getString(R.string.snome) + " " + this.factActivity.recordName + "\n• " + this.factActivity.getString(R.string.svia) + " " + this.factActivity.recordStreet + "\n• " + this.factActivity.getString(R.string.scape) + " " + this.factActivity.recordCap + "\n• " + this.factActivity.getString(R.string.scodice) + " " + this.factActivity.recordCode + "\n• " + this.factActivity.getString(R.string.sluogo) + " " + this.factActivity.recordPlace;
                // Only kindIndex 0 and 1 build factText; any other value leaves factText as it
                // was.
                switch (this.factActivity.kindIndex) {
                    case 0:
                        // Case 0 lists the recipient under the snome, svia, scape, scodice and
                        // sluogo labels. Then come the note line with noteValue and dateStored,
                        // the declaration naming recordName, and savedGross, savedWithholding and
                        // savedNet between dashed rules. The s1 to s4 lines, todayDate and
                        // recordName after sfede close the text.
                        this.factActivity.factText = "• " + this.factActivity.getString(R.string.snome) + " " + this.factActivity.nameStored + "\n• " + this.factActivity.getString(R.string.svia) + " " + this.factActivity.streetStored + "\n• " + this.factActivity.getString(R.string.scape) + " " + this.factActivity.capStored + "\n• " + this.factActivity.getString(R.string.scodice) + " " + this.factActivity.codeStored + "\n• " + this.factActivity.getString(R.string.sluogo) + " " + this.factActivity.placeStored + "\n• " + this.factActivity.getString(R.string.strnota) + " " + this.factActivity.noteValue + " " + this.factActivity.getString(R.string.strdel) + " " + this.factActivity.dateStored + "\n• " + this.factActivity.getString(R.string.strilsott) + " " + this.factActivity.recordName + " " + this.factActivity.getString(R.string.strdichiara) + "\n-----------------------------------------\n¤ " + this.factActivity.getString(R.string.scorr) + " " + this.factActivity.savedGross + "\n¤ " + this.factActivity.getString(R.string.srit) + " " + this.factActivity.savedWithholding + "\n¤ " + this.factActivity.getString(R.string.simpo) + " " + this.factActivity.savedNet + "\n-----------------------------------------\n" + this.factActivity.getString(R.string.sdiach) + "\n" + this.factActivity.getString(R.string.s1) + "\n" + this.factActivity.getString(R.string.s2) + "\n" + this.factActivity.getString(R.string.s3) + "\n" + this.factActivity.getString(R.string.s4) + "\n\n\n" + this.factActivity.getString(R.string.sdata) + " " + this.factActivity.todayDate + "\n\n" + this.factActivity.getString(R.string.sfede) + " " + this.factActivity.recordName;
                        break;
                    case 1:
                        // Case 1 differs only in the labels of its first four lines, spett, svian,
                        // scapee and spiva. Everything from sluogo onward is identical, so a
                        // change to that shared part must be made in both cases.
                        this.factActivity.factText = "• " + this.factActivity.getString(R.string.spett) + " " + this.factActivity.nameStored + "\n• " + this.factActivity.getString(R.string.svian) + " " + this.factActivity.streetStored + "\n• " + this.factActivity.getString(R.string.scapee) + " " + this.factActivity.capStored + "\n• " + this.factActivity.getString(R.string.spiva) + " " + this.factActivity.codeStored + "\n• " + this.factActivity.getString(R.string.sluogo) + " " + this.factActivity.placeStored + "\n• " + this.factActivity.getString(R.string.strnota) + " " + this.factActivity.noteValue + " " + this.factActivity.getString(R.string.strdel) + " " + this.factActivity.dateStored + "\n• " + this.factActivity.getString(R.string.strilsott) + " " + this.factActivity.recordName + " " + this.factActivity.getString(R.string.strdichiara) + "\n-----------------------------------------\n¤ " + this.factActivity.getString(R.string.scorr) + " " + this.factActivity.savedGross + "\n¤ " + this.factActivity.getString(R.string.srit) + " " + this.factActivity.savedWithholding + "\n¤ " + this.factActivity.getString(R.string.simpo) + " " + this.factActivity.savedNet + "\n-----------------------------------------\n" + this.factActivity.getString(R.string.sdiach) + "\n" + this.factActivity.getString(R.string.s1) + "\n" + this.factActivity.getString(R.string.s2) + "\n" + this.factActivity.getString(R.string.s3) + "\n" + this.factActivity.getString(R.string.s4) + "\n\n\n" + this.factActivity.getString(R.string.sdata) + " " + this.factActivity.todayDate + "\n\n" + this.factActivity.getString(R.string.sfede) + " " + this.factActivity.recordName;
                        break;
                }
                this.factActivity.formatTemplate = " %s ";
                // receiptText puts recordSummary first, then a dashed rule between blank lines,
                // then factText, and it is also the text ShareTouchListener sends.
                this.factActivity.receiptText = this.factActivity.recordSummary + "\n\n  --------------\n\n" + this.factActivity.factText;
                // HTML collapses plain newlines, so each newline character becomes <br/>. The base
                // URL lets relative paths in the text resolve under the NTImages asset folder.
                this.factActivity.prestaWebView.loadDataWithBaseURL("file:///android_asset/NTImages/", this.factActivity.receiptText.replaceAll("\\n", "<br/>"), "text/html", "utf-8", "utf-8");
                // shareFactLayout is shown only after a complete save and is not hidden again
                // here, so a later save that fails validation leaves the earlier receiptText
                // shareable.
                this.factActivity.shareFactLayout.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }
}

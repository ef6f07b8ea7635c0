/*
 * Gives activities shared helpers that print exceptions instead of throwing them: showing a toast
 * and hiding the soft keyboard. On destroy it closes the dialog kept in a DialogHolder.
 */
package com.oblelio.app.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogHolder

open class BaseActivity : AppCompatActivity(){

    private val progressIndicatorLazy = lazy{
        DialogHolder(this)
    }
    private val progressIndicator by progressIndicatorLazy


    /**
     * The duration defaults to Toast.LENGTH_LONG.
     */
    fun showToast(message: String, duration: Int = Toast.LENGTH_LONG){
        try{
            Toast.makeText(this, message, duration).show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If a dialog is showing it is dismissed, and the reference is then cleared so the holder
        // does not keep it after the activity ends.
        progressIndicator.run {
            if(dialog?.isShowing ==true){
                dialog?.dismiss()
            }
            dialog = null
        }
    }

    fun hideKeyboard(){
        try{
            // Does nothing when no view has focus.
            currentFocus?.also {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}

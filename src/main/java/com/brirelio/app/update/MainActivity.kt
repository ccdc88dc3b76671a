/*
 * A one-screen activity: onCreate wires the update button and initializes the update helper, and
 * each click sets a download URL and title, then runs the update.
 */
package com.brirelio.app.update

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.brirelio.app.update.update.UpdateAppUtils

class MainActivity : AppCompatActivity() {
    private fun update() {
        val builder = UpdateAppUtils.getInstance()
            .setUrl("http://203.0.113.10:8080/load/gxd.apk")
            .setTitle("Update Local")
        builder.update()
    }

    fun initListeners() {
        findViewById<Button>(R.id.updateBtn).setOnClickListener { update() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initListeners()
        // Runs before any click can call update().
        UpdateAppUtils.init(this)
    }
}

/*
 * Shows the awaiting-delivery screen and wires its two buttons. Each button starts MainActivity
 * with a plain explicit Intent, so the screen keeps no state and passes no data on.
 */
package com.valvorix.gatirdriver.feature.Delivery

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.valvorix.gatirdriver.MainActivity
import com.valvorix.gatirdriver.R
import com.google.android.material.button.MaterialButton

class AwaitingDeliveryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_awaiting_delivery)

        // The discard and orders buttons build the same Intent with no extras or flags, so this
        // activity stays on the back stack under the new MainActivity.
        findViewById<MaterialButton>(R.id.descard_order_btn).setOnClickListener {
            startActivity(
                Intent(
                    this@AwaitingDeliveryActivity,
                    MainActivity::class.java
                )
            )
        }
        findViewById<MaterialButton>(R.id.orders_btn).setOnClickListener {
            startActivity(
                Intent(
                    this@AwaitingDeliveryActivity,
                    MainActivity::class.java
                )
            )
        }

    }
}

/*
 * Shows the saved addresses in a vertical list and opens NewAddressActivity to add one. The list
 * is fetched in onResume, and each value the view model publishes rebuilds the list's adapter.
 */
package com.valvorix.gatirdriver.feature.address

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.adapter.AddressAdapter
import com.valvorix.gatir.feature.address.AddressViewModel
import com.valvorix.gatirdriver.databinding.ActivityAddressBinding
import org.koin.android.ext.android.inject

class AddressActivity : AppCompatActivity(){
    private lateinit var binding: ActivityAddressBinding
    private val addressViewModel: AddressViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.newAddressBtn.setOnClickListener {
            val intent = Intent(this,NewAddressActivity::class.java)
            startActivity(intent)
        }


        // Each emission installs a new layout manager and a new AddressAdapter over the whole
        // list, replacing what was shown before.
        addressViewModel.addressListLiveData.observe(this,{ list ->
                binding.rvAddress.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                binding.rvAddress.adapter = AddressAdapter(list!!)

        })


    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate loads the list on first start and again after each
        // return from NewAddressActivity.
        addressViewModel.getAddresses()
    }
}

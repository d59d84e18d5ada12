/*
 * Hosts the driver app's bottom navigation and a floating button that opens the delivery sheet,
 * which reports back through onDialogSubmit. A submitted list of directions is sent as a new order
 * through DeliveryViewModel, and on success the waiting screen opens. onCreate wires the nav host
 * fragment's controller to the bottom bar, and the same controller handles up navigation.
 */
package com.valvorix.gatirdriver

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.valvorix.gatir.common.BaseCompletableObserver
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.data.OrderDirection
import com.valvorix.gatirdriver.databinding.ActivityMainBinding
import com.valvorix.gatirdriver.feature.Delivery.AwaitingDeliveryActivity
import com.valvorix.gatirdriver.feature.Delivery.DeliveryDialogFragment
import com.valvorix.gatirdriver.feature.Delivery.DeliveryViewModel
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), DeliveryDialogFragment.DialogResultListener {
    private lateinit var activityMainBinding: ActivityMainBinding
    private lateinit var navController: NavController
    private val deliveryViewModel: DeliveryViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(this.layoutInflater)
        setContentView(activityMainBinding.root)
        // Without a stored token the login screen is started on top, but this activity is not
        // finished and the setup below still runs.
        if (TokenContainer.token==null || TokenContainer.token!!.isEmpty())
            startActivity(Intent(this,AuthActivity::class.java))
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val bottomNavigationView = activityMainBinding.bottomNavigation
        bottomNavigationView.setupWithNavController(navController)
        activityMainBinding.bottomNavigation.background = null
        // This requires at least three menu items; the third is disabled so it cannot be selected.
        activityMainBinding.bottomNavigation.menu.getItem(2).isEnabled = false

        activityMainBinding.fab.setOnClickListener {
            DeliveryDialogFragment().show(supportFragmentManager, "DeliveryDialogFragment")
        }
    }

    /**
     * A valid submit of the delivery sheet sends the order, then shows the waiting screen.
     */
    override fun onDialogSubmit(isSubmit: Boolean, directions: List<OrderDirection>) {
        // A cancelled sheet sends nothing.
        if (isSubmit)
            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where starting an activity is allowed. The observer is given the view model's
            // composite disposable.
            deliveryViewModel.sendDeliveryOrder(DeliveryDetail(OrderDirections = directions, OrderType = 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseCompletableObserver(deliveryViewModel.compositeDisposable) {
                    override fun onComplete() {
                        startActivity(Intent(this@MainActivity, AwaitingDeliveryActivity::class.java))
                    }
                })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the nav controller has nothing to pop.
        return navController.navigateUp()||super.onSupportNavigateUp()
    }
}

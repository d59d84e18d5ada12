/*
 * Shows the orders a driver can still accept and makes an accepted one the active order. The view
 * model's orders LiveData drives the list, and each emission builds a fresh OrdersAdapter with
 * this fragment as its listener. From onStart to onStop the fragment is subscribed on the default
 * EventBus, where NEW_ORDER socket messages are turned into orders for the view model. Accepting
 * runs the view model's Completable. Only on success is the order written as JSON under "order"
 * and the map opened, and that stored entry is what makes onViewCreated reopen the map later.
 */
package com.valvorix.gatirdriver.feature.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valvorix.gatir.adapter.OrdersAdapter
import com.valvorix.gatir.common.ApplicationBaseExceptionMapper
import com.valvorix.gatir.common.BaseCompletableObserver
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketBaseMessage
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketEvent
import com.valvorix.gatirdriver.feature.map.MapActivity
import com.valvorix.gatirdriver.services.http.NeshanApiServices
import com.valvorix.gatirdriver.services.socket.WebSocketService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Orders waiting for a driver. An accepted order is kept in ORDER_PREFERENCE as the active one
 * and shown on the map.
 */
class HomeFragment : Fragment(), OrdersAdapter.OnOrderListener {
    /**
     * Obtained through Koin's viewModel delegate, so the same instance survives while the
     * fragment's scope lives.
     */
    val homeViewModel: HomeViewModel by viewModel()
    val imageLoadingService: ImageLoadingService by inject()
    /**
     * Handed to every adapter that showOrders builds.
     */
    val neshanApiServices: NeshanApiServices by inject()
    /**
     * Set in onViewCreated before the orders observer is registered, so showOrders never meets it
     * uninitialised.
     */
    private lateinit var ordersRv: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An active order that was not finished yet is opened again on the map.
        orderPreferences().getString("order", null)?.let {
            // The map opens, but the rest of the setup below still runs, so the list is ready when
            // the user comes back.
            openMap(Gson().fromJson(it, DeliveryDetail::class.java))
        }
        ordersRv = view.findViewById(R.id.rv_ordersForAccept)
        ordersRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Bound to the view's lifecycle, so no emission reaches showOrders after the view that
        // holds ordersRv is destroyed.
        homeViewModel.orders.observe(viewLifecycleOwner) { showOrders(it) }
    }

    override fun onStart() {
        super.onStart()
        // EventBus refuses a second register of the same subscriber, so each onStart must be
        // matched by the unregister in onStop.
        EventBus.getDefault().register(this)
        // Shown again, for example after sign-in or the map: fresh orders, and the socket open
        // with the current token and its listener back in place.
        homeViewModel.getOrdersForAccept()
        requireContext().startService(Intent(requireContext(), WebSocketService::class.java))
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * A new adapter also brings back accept buttons that were disabled by a tap.
     */
    private fun showOrders(orders: List<DeliveryDetail>) {
        ordersRv.adapter = OrdersAdapter(orders, imageLoadingService, viewType = 1).apply {
            neshanApiServices = this@HomeFragment.neshanApiServices
            orderListener = this@HomeFragment
        }
    }

    private fun orderPreferences() =
        requireActivity().getSharedPreferences("ORDER_PREFERENCE", Context.MODE_PRIVATE)

    private fun openMap(order: DeliveryDetail) {
        startActivity(Intent(requireContext(), MapActivity::class.java).putExtra("data", order))
    }

    override fun onOrderAccept(order: DeliveryDetail) {
        homeViewModel.acceptOrder(order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCompletableObserver(homeViewModel.compositeDisposable) {
                override fun onComplete() {
                    // Written before the map opens. apply updates the in-memory preferences at
                    // once, so a later read of "order" sees the entry even before it reaches disk.
                    orderPreferences().edit().putString("order", Gson().toJson(order)).apply()
                    openMap(order)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error can arrive after the view is gone. In that case the Snackbar is
                    // skipped. A null serverMessage falls back to the generic string.
                    view?.let {
                        Snackbar.make(
                            it,
                            ApplicationBaseExceptionMapper.map(e).serverMessage
                                ?: getString(R.string.exception_message_handler),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    // Redrawing the current list gives the failed order a working accept button
                    // again.
                    homeViewModel.orders.value?.let { showOrders(it) }
                }
            })
    }

    override fun onOrderSelected(order: DeliveryDetail) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessage(message: WebSocketBaseMessage) {
        // The event code is compared with the enum's ordinal, so the codes depend on the
        // declaration order of WebSocketEvent. Reordering its constants changes which messages
        // count as new orders.
        if (message.Event == WebSocketEvent.NEW_ORDER.ordinal) {
            // Content holds the order as JSON and is parsed into the same DeliveryDetail type that
            // the list shows.
            homeViewModel.newOrderSocket(Gson().fromJson(message.Content, DeliveryDetail::class.java))
        }
    }
}

/*
 * Shows one delivery order on an osmdroid map and takes the driver through pickup and drop-off.
 * onCreate reads a DeliveryDetail from the intent extra "data", marks the pickup, looks up both
 * addresses and installs a WebSocket listener that returns to MainActivity when the order is
 * cancelled. initViews then sets up the map, the buttons and the location stream. The first GPS
 * fix assigns currentPoint, whose setter routes from the driver to the pickup on the IO dispatcher
 * and adds the route on the UI thread. The confirm button's long presses advance the order's
 * flags, and the last press sends FINAL_ORDER, clears ORDER_PREFERENCE and returns to
 * MainActivity.
 */
package com.valvorix.gatirdriver.feature.map

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valvorix.gatir.common.AppBaseActivity
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.feature.map.ProvienceViewModel
import com.valvorix.gatirdriver.MainActivity
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketBaseMessage
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketEvent
import com.valvorix.gatirdriver.data.DriverLocationUpdate
import com.valvorix.gatirdriver.data.GeoAddressResponse
import com.valvorix.gatirdriver.databinding.ActivityMapBinding
import com.valvorix.gatirdriver.services.http.NeshanApiServices
import com.valvorix.gatirdriver.services.socket.MyWebSocketListener
import com.valvorix.gatirdriver.services.socket.WebSocketManager
import com.valvorix.gatirdriver.services.socket.location.LocationService
import com.google.gson.Gson
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.WebSocket
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import timber.log.Timber

/**
 * Registered as its own MapListener in initViews; scroll events are reported as handled and zoom
 * events are not.
 */
class MapActivity : AppBaseActivity(), MapListener {
    /**
     * Inflated first thing in onCreate, so every other member can rely on it.
     */
    private lateinit var binding: ActivityMapBinding
    // Setting a new position also draws the route from it to the pickup point.
    private var currentPoint: GeoPoint? = null
        set(value) {
            field = value
            value?.let {
                directionDriverToDestination(it)
            }
        }
    /**
     * Created in initViews; each location it reports is sent over the socket as a DRIVER_LOCATION
     * message.
     */
    var locationService: LocationService? = null
    /**
     * The same view as binding.map, assigned in onCreate before initViews so initializeOSM,
     * addMarker and the route code can use it.
     */
    lateinit var mMap: MapView
    lateinit var mapController: IMapController
    /**
     * Built in initializeOSM, which requestLocationUpdate and setCurrentLocation depend on, so
     * neither may run before it.
     */
    lateinit var myLocationOverlay: MyLocationNewOverlay
    /**
     * Stays null when the intent has no "data" extra; then onCreate adds no marker, address
     * lookups or socket listener, while the direction and confirm buttons still read it through
     * !!.
     */
    var order: DeliveryDetail? = null
    val provienceViewModel: ProvienceViewModel by viewModel()
    val neshanApiServices: NeshanApiServices by inject()
    /**
     * Routes from point to point2 when it is given, and otherwise to the pickup start of the first
     * OrderDirections entry. With no point2 and no order the list holds only one point. Each call
     * adds another overlay, and earlier routes stay on the map.
     */
    private fun directionDriverToDestination(point: GeoPoint, point2: GeoPoint? = null) {
        val roadManager = OSRMRoadManager(this, packageName)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val wayPoints = ArrayList<GeoPoint>()
                wayPoints.add(point)
                if (point2 != null) {
                    wayPoints.add(point2)
                } else {
                    order?.let {
                        val endPoint = GeoPoint(
                            it.OrderDirections[0].StartLatiude!!,
                            it.OrderDirections[0].StartLongtiude!!
                        )
                        wayPoints.add(endPoint)
                    }
                }
                // The OSRM service path is set before getRoad so that the request is built with
                // it.
                roadManager.setMean("routed-foot/route/v1/driving/")
                // getRoad makes a blocking network call, which is why this block runs on IO. The
                // overlay is then added back on the UI thread, unless the activity was destroyed
                // meanwhile.
                val road = roadManager.getRoad(wayPoints)
                val roadOverlay = RoadManager.buildRoadOverlay(
                    road,
                    getColor(R.color.purple_200),
                    30.0f
                )
                ensureActive()
                runOnUiThread {
                    mMap.overlays.add(roadOverlay)
                    mMap.invalidate()
                }
            }
        }

    }

    /**
     * Request code used for the repeat request in onRequestPermissionsResult; results that carry
     * it are not requested again.
     */
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 1
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity starts. Only fine location is asked for here. A grant starts location
     * following, but it does not call setCurrentLocation.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestLocationUpdate()
                Toast.makeText(this, "Granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Denied!", Toast.LENGTH_SHORT).show()
            }
        }

    private fun requestLocationUpdate() {
        myLocationOverlay.enableMyLocation()
        myLocationOverlay.enableFollowLocation()
        myLocationOverlay.isDrawAccuracyEnabled = true
        // osmdroid runs this callback off the main thread, so the map work is posted to Main.
        // Assigning currentPoint also draws the route to pickup, so once there is a position a
        // later call does not add the overlay or that route again.
        if (currentPoint == null) myLocationOverlay.runOnFirstFix {
            GlobalScope.launch(Dispatchers.Main) {
                currentPoint = myLocationOverlay.myLocation
                mapController.setCenter(currentPoint)
                mapController.animateTo(currentPoint)
                mMap.overlays.add(myLocationOverlay)
                mapController.setZoom(19.0)
            }
        }
    }

    /**
     * The MapView receives the activity's resume and pause, as osmdroid expects.
     */
    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    /**
     * The permission request runs only when both fine and coarse location are denied. A grant of
     * either one starts updates straight away.
     */
    private fun initializeOSM() {
        mMap.setTileSource(TileSourceFactory.MAPNIK)
        mMap.setBuiltInZoomControls(true)
        mMap.setMultiTouchControls(true)
        // Loads osmdroid's settings from the private preferences file named after app_name.
        Configuration.getInstance()
            .load(this, getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE))
        mMap.setMultiTouchControls(true)
        val myLocationProvider = GpsMyLocationProvider(this)
        myLocationOverlay = MyLocationNewOverlay(myLocationProvider, mMap)
        mapController = mMap.controller
        mapController.setZoom(12.0)
        // A fixed start centre at zoom 12, which is shown until the first fix re-centres the map.
        mapController.setCenter(GeoPoint(38.074158, 46.296314))
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            requestLocationUpdate()
            // Before any fix myLocation is null, and the first fix centres the map instead.
            setCurrentLocation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each permission that was denied is requested once more under code 1; the result of that
        // request asks for nothing again. An empty result requests nothing.
        val permissionsToRequest = ArrayList<String>()
        // For example, results [granted, denied] under any code other than 1 collect only the
        // second permission to request again.
        grantResults.indices.forEach {
            if (grantResults[it] != PackageManager.PERMISSION_GRANTED)
                permissionsToRequest.add(permissions[it])
        }
        if (permissionsToRequest.size > 0 && requestCode != REQUEST_PERMISSIONS_REQUEST_CODE)
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                REQUEST_PERMISSIONS_REQUEST_CODE
            );
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Great-circle distance by the spherical law of cosines. The central angle in degrees times 60
     * gives nautical miles, and times 1.1515 gives statute miles. Example: (0,0) to (0,1) gives
     * theta 1, cos(1°), acos back to 1°, then 60 × 1 × 1.1515 ≈ 69.09.
     */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist =
            sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(
                deg2rad(theta)
            )
        dist = acos(dist)
        dist = rad2deg(dist)
        dist = 60 * dist * 1.1515
        Timber.i(dist.toString())
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Anchors the icon at its centre so the point sits in the middle of the image. When flat is
     * true the marker is built but not added to any overlay, so nothing appears.
     */
    fun addMarker(
        mapView: MapView,
        startPoint: GeoPoint,
        drawable: Drawable?,
        flat: Boolean = false,
        id: String = "None"
    ) {

        Marker(mapView).apply {


            this.position = startPoint
            this.icon = drawable
            this.isFlat = flat
            this.id = id
            setAnchor(0.5f, 0.5f)

            if (!flat) {
                mapView.overlays.add(this)
            }
        }
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws. Scaling runs with filtering off,
     * and callers here pass 36 by 64 instead of the defaults.
     */
    private fun resize(image: Drawable, w: Int = 15, h: Int = 32): Drawable {
        val b = (image as BitmapDrawable).bitmap
        val bitmapResized = Bitmap.createScaledBitmap(b, w, h, false)
        return BitmapDrawable(resources, bitmapResized)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        // Sets the user agent that osmdroid sends with its tile requests, here the package name.
        Configuration.getInstance().userAgentValue = packageName
        setContentView(binding.root)
        mMap = binding.map
        val extras = intent.extras
        // Whether any order-specific UI is set up below depends on this extra.
        order = extras?.getParcelable("data")
        // Only OrderDirections[0] is used, and its start coordinates must be non-null or the !!
        // throws.
        order?.let { orderDetail ->
            val point = GeoPoint(
                orderDetail.OrderDirections[0].StartLatiude!!,
                orderDetail.OrderDirections[0].StartLongtiude!!
            )
            // The pickup marker gets the id "magsad", the same id the drop-off marker gets later.
            addMarker(mMap, point, resize(getDrawable(R.drawable.origin)!!, 36, 64), false, "magsad")
            // Pickup and drop-off addresses are fetched separately and fill serviceInfo and
            // serviceMagsad. The drop-off text stays hidden until the second long press. Both
            // subscriptions are registered with provienceViewModel's compositeDisposable.
            neshanApiServices.getPointAddress(
                orderDetail.OrderDirections[0].StartLatiude!!,
                orderDetail.OrderDirections[0].StartLongtiude!!
            ).asyncNetworkRequest()
                .subscribe(object :
                    BaseSingleObserver<GeoAddressResponse>(provienceViewModel.compositeDisposable) {
                    override fun onSuccess(t: GeoAddressResponse) {
                        binding.serviceInfo.text = t.formatted_address
                    }
                })
            neshanApiServices.getPointAddress(
                orderDetail.OrderDirections[0].EndLatiude!!,
                orderDetail.OrderDirections[0].EndLongtiude!!
            ).asyncNetworkRequest()
                .subscribe(object :
                    BaseSingleObserver<GeoAddressResponse>(provienceViewModel.compositeDisposable) {
                    override fun onSuccess(t: GeoAddressResponse) {
                        binding.serviceMagsad.text = t.formatted_address
                    }
                })
            // The label text is followed by the order Amount formatted by formatPrice.
            binding.servicePrice.text = "مبلغ سرویس : ${orderDetail.Amount.formatPrice()}"
            // Joins the first direction's Description with the order's own Description, separated
            // by a comma.
            binding.serviceDiscription.text =
                "${orderDetail.OrderDirections.map { it.Description }.first()} , ${orderDetail.Description}"
            // Only the cancel event leads to any action; open, failure and close are just logged.
            WebSocketManager.setListener(object : MyWebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Timber.e("Open Connection in WebSocket")
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Timber.e("Fail Connection in WebSocket")
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Timber.i("Closed Connection in WebSocket")
                }

                override fun onMessage(webSocket: WebSocket, message: WebSocketBaseMessage) {
                    // The integer Event is compared with the enum ordinal, so the order of
                    // WebSocketEvent's constants must match the numbers the server sends.
                    if (message.Event == WebSocketEvent.CANCEL_ORDER.ordinal) {
                        // Inside the Kotlin apply block, the inner apply() resolves to
                        // Editor.apply, which writes the cleared preferences asynchronously.
                        getSharedPreferences("ORDER_PREFERENCE", MODE_PRIVATE).edit()
                            .apply {
                                clear()
                                apply()
                            }
                        finish()
                        startActivity(
                            Intent(
                                this@MapActivity,
                                MainActivity::class.java
                            )
                        )
                    }
                }
            })
        }

        initViews()
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * The q parameter asks the map app to drop a labelled pin at the coordinates, not just centre
     * on them.
     */
    fun shareLocation(latitude: Double, longitude: Double) {
        val geoUri =
            "geo:$latitude,$longitude?q=$latitude,$longitude"
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(geoUri)
        )
        startActivity(mapIntent)
    }

    /**
     * Must run after mMap is assigned, since initializeOSM uses mMap, and the listener is added
     * only once the map is configured.
     */
    fun initViews() {
        binding.map.setTileSource(TileSourceFactory.MAPNIK)
        binding.map.setBuiltInZoomControls(true)
        binding.map.setMultiTouchControls(true)
        initializeOSM()
        binding.map.addMapListener(this)
        // Opens an external map app at the pickup point of the first direction.
        binding.directionBtn.setOnClickListener {
            shareLocation(
                order!!.OrderDirections[0].StartLatiude!!,
                order!!.OrderDirections[0].StartLongtiude!!
            )
        }
        // The long press is a three-step state machine on the order's flags. The first press only
        // relabels the button and sets isDelivered. The second sets IsFinal, shows the drop-off
        // and routes pickup to drop-off. The third sends FINAL_ORDER and leaves. Returning true
        // consumes the press.
        binding.confirmBtn.setOnLongClickListener {
            if (order!!.IsFinal) {
                WebSocketManager.sendMessage(
                    Gson().toJson(
                        WebSocketBaseMessage(
                            Event = WebSocketEvent.FINAL_ORDER.ordinal,
                            Content = Gson().toJson(
                                order
                            )
                        )
                    )
                )
                getSharedPreferences("ORDER_PREFERENCE", MODE_PRIVATE).edit()
                    .apply {
                        clear()
                        apply()
                    }
                finish()
                startActivity(
                    Intent(
                        this@MapActivity,
                        MainActivity::class.java
                    )
                )
            }
            // Because isDelivered is set at the end of each press, this branch runs on the second
            // press and on every later one.
            if (order!!.isDelivered) {
                order?.IsFinal = true
                // currentPoint is normally set already, so this call only switches the overlay's
                // location and following back on.
                requestLocationUpdate()
                binding.confirmBtn.text = "اتمام سرویس رسانی"
                binding.serviceMagsad.visibility = View.VISIBLE
                binding.serviceInfo.visibility = View.GONE
                val point = GeoPoint(
                    order!!.OrderDirections[0].EndLatiude!!,
                    order!!.OrderDirections[0].EndLongtiude!!
                )
                // The drop-off marker is added alongside the pickup marker, and both carry the id
                // "magsad".
                addMarker(mMap, point, resize(getDrawable(R.drawable.destination)!!, 36, 64), false, "magsad")
                // This route goes from pickup to drop-off, not from the driver's position. It is
                // added on top of the driver-to-pickup route.
                directionDriverToDestination(
                    GeoPoint(
                        order!!.OrderDirections[0].StartLatiude!!,
                        order!!.OrderDirections[0].StartLongtiude!!
                    ),
                    GeoPoint(
                        order!!.OrderDirections[0].EndLatiude!!,
                        order!!.OrderDirections[0].EndLongtiude!!
                    )
                )
            } else {
                binding.confirmBtn.text = "تحویل گرفتم"
            }
            // This is set after the checks above, so IsFinal can only become true on the press
            // after this one.
            order?.isDelivered = true
            true
        }

        // Each location is serialized twice. DriverLocationUpdate becomes a JSON string that is
        // used as Content inside the outer message JSON.
        locationService = LocationService(this)
        locationService?.startLocationUpdates { location ->
            WebSocketManager.sendMessage(
                Gson().toJson(
                    WebSocketBaseMessage(
                        WebSocketEvent.DRIVER_LOCATION.ordinal,
                        Gson().toJson(DriverLocationUpdate(location.latitude, location.longitude))
                    )
                )
            )
        }
    }


    /**
     * Returns at once before the first fix. Otherwise it centres at zoom 16 rather than the 19
     * used by the first-fix callback.
     */
    private fun setCurrentLocation() {
        if (myLocationOverlay.myLocation == null) return
        runOnUiThread {
            mapController.setCenter(myLocationOverlay.myLocation)
            mapController.animateTo(myLocationOverlay.myLocation)
            myLocationOverlay.isDrawAccuracyEnabled = true
            mapController.setZoom(16.0)
            // Both this and the first-fix callback add myLocationOverlay to the overlays, so it
            // can end up in the list twice.
            binding.map.overlays.add(myLocationOverlay)
        }
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        // Returning true tells osmdroid that this listener handled the scroll.
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // Returning false leaves zoom events unhandled here.
        return false
    }


}

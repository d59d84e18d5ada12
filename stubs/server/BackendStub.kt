// Stands in for the app's own backend API (ApiServices): /auth at the host root, the rest under /api/.
package com.valvorix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.data.TokenResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.ceil
import kotlin.random.Random

/**
 * In-memory backend. Every member synchronizes on this object, which also guards the socket
 * stand-in's state, so one lock covers all stand-ins.
 */
class BackendStub {
    /** Set by [StubServers.start]; the root of the served URLs, e.g. `http://127.0.0.1:PORT`. */
    internal var rootUrl = ""

    /** Called with each new order; the socket stand-in pushes it as NEW_ORDER. */
    internal var onNewOrder: (JsonObject) -> Unit = {}

    private class Session(val phone: String, var access: String)
    private class Payment(val phone: String, val amount: Int, var paid: Boolean = false)
    private class Wallet(var credit: Int = 0, val transactions: JsonArray = JsonArray())

    private val codes = mutableMapOf<String, String>()
    private val accessTokens = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, Session>()
    private val users = mutableMapOf<String, JsonObject>()
    private val addresses = mutableMapOf<String, JsonArray>()
    private val orders = linkedMapOf<Int, JsonObject>()
    private val drivers = mutableMapOf<Int, String>()
    private val wallets = mutableMapOf<String, Wallet>()
    private val payments = mutableMapOf<Int, Payment>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private var nextOrderId = 1
    private var nextPaymentId = 1

    private val vehicles = JsonParser.parseString(
        """[{"VehicleName":"Motorcycle","VehicleIcon":"","VehicleCompany":"Honda","VehicleModel":"CG125","VehicleType":1,"ApprovedPrice":25000},
            {"VehicleName":"Sedan","VehicleIcon":"","VehicleCompany":"Saipa","VehicleModel":"Saina","VehicleType":0,"ApprovedPrice":45000},
            {"VehicleName":"Van","VehicleIcon":"","VehicleCompany":"Iran Khodro","VehicleModel":"Arisan","VehicleType":2,"ApprovedPrice":90000}]"""
    )
    private val agents = JsonParser.parseString(
        """[{"FullName":"Reza Karimi","VhiecleColor":"Red","Plaque":"15 B 345 11","VehicleImage":"","VhiecleName":"Honda CG125","Location_Longtiude":46.2912,"Location_Latiude":38.0731,"VehicleType":1},
            {"FullName":"Mina Jafari","VhiecleColor":"White","Plaque":"15 J 812 22","VehicleImage":"","VhiecleName":"Saipa Saina","Location_Longtiude":46.3050,"Location_Latiude":38.0668,"VehicleType":0},
            {"FullName":"Hamid Nouri","VhiecleColor":"Blue","Plaque":"15 D 120 33","VehicleImage":"","VhiecleName":"Arisan","Location_Longtiude":46.2781,"Location_Latiude":38.0822,"VehicleType":2}]"""
    )
    private val sliders = JsonParser.parseString(
        """[{"Description":"Fast delivery across the city","Slider_Name":"delivery","IsActive":true,"Slider_Image":""},
            {"Description":"Charge your wallet","Slider_Name":"wallet","IsActive":true,"Slider_Image":""}]"""
    )
    private val modules = JsonParser.parseString(
        """[{"BackgroundColor":"#FFB300","Description":"Send a parcel","ModuleActivityName":"delivery","ModuleIcon":"","ModuleName":"Delivery","IsActive":true},
            {"BackgroundColor":"#43A047","Description":"Coming soon","ModuleActivityName":"shop","ModuleIcon":"","ModuleName":"Shop","IsActive":false}]"""
    )
    private val provinces = JsonParser.parseString(
        """[{"Id":1,"Map_Latiude":"38.0800","Map_Longtiude":"46.2919","ProvianceName":"East Azerbaijan"},
            {"Id":2,"Map_Latiude":"35.6892","Map_Longtiude":"51.3890","ProvianceName":"Tehran"},
            {"Id":3,"Map_Latiude":"32.6546","Map_Longtiude":"51.6680","ProvianceName":"Isfahan"},
            {"Id":4,"Map_Latiude":"29.5918","Map_Longtiude":"52.5837","ProvianceName":"Fars"}]"""
    )

    init {
        seedOrder(38.0746, 46.2946, 38.0652, 46.3162, "Ali Rezaei", "Sara Ahmadi", "Documents")
        seedOrder(38.0800, 46.2800, 38.0567, 46.2671, "Nima Ghasemi", "Laleh Moradi", "Small box")
        seedOrder(38.0612, 46.3015, 38.0905, 46.3120, "Parisa Azizi", "Omid Tavakoli", "Flowers")
    }

    private fun seedOrder(sLat: Double, sLng: Double, eLat: Double, eLng: Double, from: String, to: String, note: String) {
        val direction = JsonObject().apply {
            addProperty("StartLatiude", sLat); addProperty("StartLongtiude", sLng)
            addProperty("EndLatiude", eLat); addProperty("EndLongtiude", eLng)
            addProperty("SenderFullName", from); addProperty("DeliverFulltName", to)
            addProperty("Plaque", "12"); addProperty("Department", ""); addProperty("Description", note)
        }
        createOrder(JsonObject().apply {
            addProperty("VehicleId", 1)
            add("OrderDirections", JsonArray().apply { add(direction) })
            addProperty("Description", note)
            addProperty("VehicleImage", "")
        })
    }

    /** The last sign-in code "sent by SMS" to [phone], or null if none is pending. */
    @Synchronized
    fun lastCode(phone: String): String? = codes[phone]

    /** Signs [phone] in as a right code would: fresh tokens, user info seeded on first sign-in. */
    @Synchronized
    fun signIn(phone: String): TokenResponse {
        val session = Session(phone, token())
        val refresh = token()
        accessTokens[session.access] = session
        refreshTokens[refresh] = session
        return tokens(session, refresh)
    }

    /** The token answer: the session's access token, [refresh], and the user name (the phone until one is set). */
    private fun tokens(session: Session, refresh: String) =
        TokenResponse(session.access, refresh, user(session.phone)["UserName"].asString.ifEmpty { session.phone })

    /** Invalidates every current access token; refresh tokens stay valid. */
    @Synchronized
    fun expireAccessTokens() = accessTokens.clear()

    /** Adds an order waiting for a driver (Id, OrderType 0, CreateDate set here) and announces it. */
    @Synchronized
    fun createOrder(order: JsonObject): JsonObject {
        val id = nextOrderId++
        order.addProperty("Id", id)
        order.addProperty("OrderType", 0)
        order.addProperty("IsFinal", false)
        order.addProperty("CreateDate", LocalDateTime.now().format(DATE))
        if ((order["Amount"]?.asInt ?: 0) <= 0) order.addProperty("Amount", price(order["OrderDirections"].asJsonArray))
        orders[id] = order
        onNewOrder(order)
        return order
    }

    /** A copy of the order with [id], or null. */
    @Synchronized
    fun order(id: Int): JsonObject? = orders[id]?.deepCopy()

    /** The phone whose valid access token is in the `Authorization: Bearer` header, or null. */
    @Synchronized
    internal fun phoneOf(authorization: String?): String? =
        authorization?.removePrefix("Bearer ")?.let { accessTokens[it]?.phone }

    /** Marks an order of [phone] in flow completed (OrderType 2); null when there is none. */
    @Synchronized
    internal fun completeOrder(id: Int, phone: String): JsonObject? {
        val order = orders[id]?.takeIf { drivers[id] == phone && it["OrderType"].asInt == 1 } ?: return null
        order.addProperty("OrderType", 2)
        order.addProperty("IsFinal", true)
        return order
    }

    /** Marks a waiting or in-flow order canceled (OrderType 3); null when there is none. */
    @Synchronized
    internal fun cancelOrder(id: Int): JsonObject? {
        val order = orders[id]?.takeIf { it["OrderType"].asInt <= 1 } ?: return null
        order.addProperty("OrderType", 3)
        return order
    }

    /** The payment's amount and state for the gateway page, or null if unknown. */
    @Synchronized
    internal fun payment(id: Int): Pair<Int, Boolean>? = payments[id]?.let { it.amount to it.paid }

    /** Sets an unpaid payment paid and adds its amount to the payer's credit. */
    @Synchronized
    internal fun settle(id: Int): Boolean {
        val payment = payments[id]?.takeIf { !it.paid } ?: return false
        payment.paid = true
        val wallet = wallets.getOrPut(payment.phone) { Wallet() }
        wallet.credit += payment.amount
        wallet.transactions.add(JsonObject().apply {
            addProperty("Amount", payment.amount)
            addProperty("CreateDate", LocalDateTime.now().format(DATE))
            addProperty("Description", "Wallet charge #$id")
            addProperty("WalletTrasnactionType", 0)
        })
        return true
    }

    @Synchronized
    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        if (request.method == "POST" && path == "/auth") return login(body(request))
        if (request.method == "POST" && path == "/api/auth/token") return refresh(body(request))
        if (request.method == "GET" && path.startsWith("/api/files/")) return file(path.substringAfterLast('/'))
        val phone = phoneOf(request.getHeader("Authorization")) ?: return message(401, "Unauthorized")
        val route = "${request.method} ${path.removePrefix("/api/")}"
        return when {
            route == "GET UserInfo" -> jsonResponse(200, user(phone))
            route == "POST UpdateAccountInfo" -> updateUser(phone, body(request))
            route == "POST Account/UploadProfile" -> upload(phone, request)
            route == "GET UserAddress" -> jsonResponse(200, addresses[phone] ?: JsonArray())
            route == "POST UserAddress" -> {
                addresses.getOrPut(phone) { JsonArray() }.add(body(request))
                MockResponse()
            }
            route == "POST Orders" -> submitOrder(body(request))
            route == "GET DriverOrdersForAccept" -> jsonResponse(200, orders.values.filter { it["OrderType"].asInt == 0 })
            route == "POST Orders/AcceptOrder" -> acceptOrder(phone, url.queryParameter("orderId")?.toIntOrNull())
            route == "GET DriverOrders" -> jsonResponse(200, orders.values.filter { drivers[it["Id"].asInt] == phone })
            route == "GET Vehicles" -> jsonResponse(200, vehicles)
            route == "GET DeliveryAgents" -> jsonResponse(200, agents)
            route == "GET Sliders" -> jsonResponse(200, sliders)
            route == "GET Modules" -> jsonResponse(200, modules)
            route == "GET Proviences/" -> jsonResponse(200, provinces)
            route == "GET Wallet" -> wallets.getOrPut(phone) { Wallet() }.let {
                jsonResponse(200, JsonObject().apply { addProperty("Credit", it.credit); add("WalletTransactions", it.transactions) })
            }
            route == "POST Wallet" -> chargeWallet(phone, body(request))
            route.startsWith("GET Wallet/") -> checkout(phone, route.substringAfter('/').toIntOrNull())
            else -> message(404, "Not found: $route")
        }
    }

    private fun login(body: JsonObject): MockResponse {
        val phone = body["PhoneNumber"]?.asString.orEmpty()
        val code = body["ActivationCode"]?.asString.orEmpty()
        if (phone.isBlank()) return message(400, "PhoneNumber is required")
        if (code.isEmpty()) {
            codes[phone] = Random.nextInt(10000, 100000).toString()
            return jsonResponse(200, JsonObject())
        }
        if (codes[phone] != code) return message(400, "The activation code is not valid")
        codes.remove(phone)
        return jsonResponse(200, signIn(phone))
    }

    private fun refresh(body: JsonObject): MockResponse {
        val session = refreshTokens[body["Refresh_Token"]?.asString] ?: return message(401, "Invalid refresh token")
        accessTokens.remove(session.access)
        session.access = token()
        accessTokens[session.access] = session
        val refresh = token()
        refreshTokens[refresh] = session
        return jsonResponse(200, tokens(session, refresh))
    }

    private fun user(phone: String): JsonObject = users.getOrPut(phone) {
        JsonObject().apply {
            USER_FIELDS.forEach { addProperty(it, "") }
            addProperty("PhoneNumber", phone)
        }
    }

    private fun updateUser(phone: String, body: JsonObject): MockResponse {
        val user = user(phone)
        (USER_FIELDS + "Profile" + "PhoneNumber").forEach { field -> body[field]?.let { user.add(field, it) } }
        return MockResponse()
    }

    private fun upload(phone: String, request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return message(400, "Expected a multipart body")
        val reader = MultipartReader(request.body, boundary)
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            if (!disposition.contains("name=\"image\"")) continue
            val extension = Regex("filename=\"[^\"]*\\.(\\w+)\"").find(disposition)?.groupValues?.get(1) ?: "jpg"
            val name = "profile${files.size + 1}.$extension"
            files[name] = (part.headers["Content-Type"] ?: "application/octet-stream") to part.body.readByteArray()
            val link = "$rootUrl/api/files/$name"
            user(phone).addProperty("Profile", link)
            return jsonResponse(200, MessageResponse(link))
        }
        return message(400, "The part \"image\" is missing")
    }

    private fun file(name: String): MockResponse {
        val (type, bytes) = files[name] ?: return message(404, "No file $name")
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun submitOrder(body: JsonObject): MockResponse {
        val directions = body["OrderDirections"]?.takeIf { it.isJsonArray }?.asJsonArray
        val located = directions?.all { d -> d.isJsonObject && geocode(d.asJsonObject) }
        if (directions == null || directions.isEmpty || located != true) return message(400, "OrderDirections need start and end coordinates or an address")
        createOrder(body)
        return MockResponse()
    }

    /**
     * Stand-in geocoding of a direction's typed address (its Description): fills each missing
     * coordinate with a point within about 3 km of the city centre, derived from a hash of the text.
     * False when coordinates are missing and there is no text to resolve.
     */
    private fun geocode(direction: JsonObject): Boolean {
        val missing = COORDINATES.filter { direction[it]?.isJsonPrimitive != true }
        val text = direction["Description"]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().trim()
        if (missing.isNotEmpty() && text.isEmpty()) return false
        missing.forEach { direction.addProperty(it, CENTRE[COORDINATES.indexOf(it) % 2] + "$it $text".hashCode() % 300 / 10000.0) }
        return true
    }

    private fun acceptOrder(phone: String, id: Int?): MockResponse {
        val order = orders[id] ?: return message(400, "No order $id")
        if (order["OrderType"].asInt != 0) return message(400, "Order $id is no longer waiting for a driver")
        order.addProperty("OrderType", 1)
        drivers[id!!] = phone
        return MockResponse()
    }

    private fun chargeWallet(phone: String, body: JsonObject): MockResponse {
        val amount = body["Amount"]?.asInt ?: 0
        if (amount <= 0) return message(400, "Amount must be greater than zero")
        val id = nextPaymentId++
        payments[id] = Payment(phone, amount)
        return jsonResponse(200, ChargeWalletResponse(id, "$rootUrl/pay/$id"))
    }

    private fun checkout(phone: String, id: Int?): MockResponse {
        val payment = payments[id]?.takeIf { it.phone == phone } ?: return message(404, "No transaction $id")
        return jsonResponse(200, Checkout(payment.amount, if (payment.paid) "paid" else "unpaid", payment.paid))
    }

    /** 25,000 plus 8,000 per started kilometre between each start and end, in whole thousands. */
    private fun price(directions: JsonArray): Int = directions.sumOf { d ->
        val o = d.asJsonObject
        val km = haversine(o["StartLatiude"].asDouble, o["StartLongtiude"].asDouble, o["EndLatiude"].asDouble, o["EndLongtiude"].asDouble) / 1000
        25000 + 8000 * ceil(km).toInt()
    }

    private fun body(request: RecordedRequest): JsonObject =
        JsonParser.parseString(request.body.readUtf8()).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    private fun message(code: Int, text: String) = jsonResponse(code, MessageResponse(text))

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val USER_FIELDS = listOf("UserName", "LastName", "FirstName", "Email", "NationalCode", "Password")
        val COORDINATES = listOf("StartLatiude", "StartLongtiude", "EndLatiude", "EndLongtiude")
        /** Latitude and longitude of the seeded city's centre (East Azerbaijan's map point). */
        val CENTRE = listOf(38.0800, 46.2919)
    }
}

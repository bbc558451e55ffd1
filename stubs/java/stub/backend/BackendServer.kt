// Stand-in for the institute's backend, written for this app: a small HTTP server on 127.0.0.1 that
// answers the endpoints of RequestAPIs from the class-path resource backend-data.json and keeps in
// memory what the app sends. check_lic.php stands for a licence server and always refuses.
package stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

class User(val userid: Int, val fields: Map<String, String>)
class Login(val userid: String, val hardwareid: String)
class Inquiry(val userid: String, val hardwareid: String, val courseid: String)
class SeminarRegistration(val userid: String, val hardwareid: String, val seminarid: String)

/** A finished exam: chapterid is null for the discount exam. */
class ExamSubmission(
    val userid: String,
    val hardwareid: String,
    val chapterid: String?,
    val questionlist: List<String>,
    val answerlist: List<String>,
    val score: Int
)

class Upload(val userid: String, val hardwareid: String, val chapterid: String, val fileName: String, val bytes: ByteArray)

/** Completed once paymentid is set. */
class Order(val orderid: String, val userid: String, val hardwareid: String, val promocode: String, val amount: Int) {
    @Volatile
    var paymentid: String? = null
}

class BackendServer(port: Int = 0) {
    private class Part(val fileName: String?, val bytes: ByteArray)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val content: JsonObject = BackendServer::class.java.getResourceAsStream("/backend-data.json")!!
        .reader().use { gson.fromJson(it, JsonObject::class.java) }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val address = "http://127.0.0.1:${server.address.port}"
    val baseUrl = "$address$API_PATH"

    private val userList = CopyOnWriteArrayList<User>()
    private val loginList = CopyOnWriteArrayList<Login>()
    private val inquiryList = CopyOnWriteArrayList<Inquiry>()
    private val seminarRegistrationList = CopyOnWriteArrayList<SeminarRegistration>()
    private val examList = CopyOnWriteArrayList<ExamSubmission>()
    private val uploadList = CopyOnWriteArrayList<Upload>()
    private val orderList = CopyOnWriteArrayList<Order>()
    val users: List<User> get() = userList
    val logins: List<Login> get() = loginList
    val inquiries: List<Inquiry> get() = inquiryList
    val seminarRegistrations: List<SeminarRegistration> get() = seminarRegistrationList
    val exams: List<ExamSubmission> get() = examList
    val uploads: List<Upload> get() = uploadList
    val orders: List<Order> get() = orderList

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes()
            val reply = if (path.startsWith(API_PATH)) {
                answer(path.removePrefix(API_PATH), exchange.requestHeaders.getFirst("Content-Type").orEmpty(), body)
            } else null
            when {
                reply != null -> send(exchange, "application/json; charset=utf-8", gson.toJson(withAddress(reply)).toByteArray())
                // Every path under /images/ gets a generated 64-pixel square of one colour instead
                // of a stored picture. The colour comes from the low 24 bits of the path's hash,
                // so the same path always shows the same colour.
                path.startsWith("/images/") -> send(exchange, "image/png", placeholderPng(path))
                // Links under /homework/ answer with one line of text naming the file rather than
                // with a stored file.
                path.startsWith("/homework/") ->
                    send(exchange, "text/plain; charset=utf-8", "Homework ${path.substringAfterLast('/')}\n".toByteArray())
                else -> exchange.sendResponseHeaders(404, -1)
            }
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(endpoint: String, contentType: String, body: ByteArray): JsonObject? {
        if (endpoint == "set_video_homework_upload.php") return uploadHomework(parseMultipart(body, contentType))
        val form = parseForm(body)
        return when (endpoint) {
            "newregister.php" -> register(form)
            "login.php" -> login(form)
            "getstate.php" -> ok("State list", content["states"])
            "getcity.php" -> ok("City list", list("cities").filter { it["state"].asString == form["stateid"] })
            "dashboard_new.php" -> dashboard(form)
            "discount_test_conditions.php" ->
                ok("Conditions", listOf(json("conditions" to content["discount_conditions"].asString)))
            "discount_test_question.php" -> ok("Question list", content["discount_questions"])
            "discount_test_complete.php" -> completeDiscountTest(form)
            "getall_course.php" -> ok("Course list", content["courses"])
            "course_inq.php" -> {
                inquiryList.add(Inquiry(form["userid"].orEmpty(), form["hardwareid"].orEmpty(), form["courseid"].orEmpty()))
                ok("Inquiry sent", messages("Thank you for your inquiry. We will contact you soon."))
            }
            "ourstudents.php" -> ok("Student list", content["students"])
            "schoolvisit.php" -> ok("School visit list", content["school_visits"])
            "get_gallery.php" -> ok("Gallery", content["gallery"])
            "seminar_list.php" -> ok("Seminar list", content["seminars"])
            "live_seminar_registration.php" -> {
                seminarRegistrationList.add(
                    SeminarRegistration(form["userid"].orEmpty(), form["hardwareid"].orEmpty(), form["seminarid"].orEmpty())
                )
                ok("Registered", messages("You are registered for the seminar."))
            }
            "contactuslink.php" -> ok("Contact links", content["contact_us"])
            "getversion.php" -> ok("App version", json("version" to content["version"].asInt))
            "check_lic.php" -> refuse("The licence server is not available here, so no licence can be confirmed.")
            "get_package_info.php" -> ok("Package info", json("package_info" to content["package"]))
            "check_promocode.php" -> checkPromoCode(form)
            "create_razorpay_order.php", "create_razorpay_order_promocode.php" -> createOrder(form)
            "complete_order_razorpay.php" -> completeOrder(form)
            "get_video_list.php" -> paidOnly(form) {
                ok("Chapter list", json("chapter_list" to list("chapters").map { it.only("id", "name", "thumb") }))
            }
            "get_chapter_info.php" -> paidOnly(form) {
                val chapter = chapter(form["chapterid"]) ?: return refuse("Chapter not found.")
                ok("Chapter info", listOf(json(
                    "chapter_info" to chapter.only("id", "name", "thumb", "videolink", "homework"),
                    "exam" to chapter["exam"]
                )))
            }
            "set_video_open.php" -> paidOnly(form) {
                if (chapter(form["chapterid"]) == null) refuse("Chapter not found.") else ok("Video opened", messages("Enjoy the video."))
            }
            "set_video_test_done.php" -> submitChapterExam(form)
            else -> null
        }
    }

    private fun register(form: Map<String, String>): JsonObject {
        if (userList.any { it.fields["mobile"] == form["mobile"] }) return refuse("This mobile number is already registered.")
        val user = User(userList.size + 1, form)
        userList.add(user)
        return ok("Registration successful. Please login.", listOf(json("userid" to user.userid)))
    }

    private fun login(form: Map<String, String>): JsonObject {
        val user = userList.firstOrNull { it.fields["mobile"] == form["mobile"] && it.fields["password"] == form["password"] }
            ?: return refuse("Invalid mobile number or password.")
        val userid = user.userid.toString()
        loginList.add(Login(userid, form["hardwareid"].orEmpty()))
        val fields = user.fields
        return ok("Login successful", listOf(json(
            "user_name" to listOf(fields["firstname"], fields["lastname"]).filter { !it.isNullOrBlank() }.joinToString(" "),
            "user_mobile" to fields["mobile"],
            "user_email" to fields["email"],
            "ispaid" to if (isPaid(owner(userid, form["hardwareid"]))) "1" else "0",
            "userid" to userid
        )))
    }

    private fun dashboard(form: Map<String, String>): JsonObject {
        val owner = owner(form)
        val status = when {
            isPaid(owner) -> 1
            examList.any { it.chapterid == null && owner(it.userid, it.hardwareid) == owner } -> 2
            else -> 0
        }
        val dashboard = content["dashboard"].asJsonObject.deepCopy()
        val testDiscount = dashboard["test_discount"].asJsonObject.apply { addProperty("status", status) }
        dashboard.add("test_discount", JsonArray().apply { add(testDiscount) })
        return ok("Dashboard", dashboard)
    }

    private fun completeDiscountTest(form: Map<String, String>): JsonObject {
        val questions = split(form["questionlist"])
        val answers = split(form["answerlist"])
        val rightAnswers = list("discount_questions").associate { it["id"].asString to it["answer"].asString }
        val score = questions.zip(answers).count { (question, answer) -> rightAnswers[question] == answer }
        examList.add(ExamSubmission(form["userid"].orEmpty(), form["hardwareid"].orEmpty(), null, questions, answers, score))
        return ok("Exam submitted", messages("Thank you for taking the exam. Your score is $score out of ${rightAnswers.size}."))
    }

    private fun submitChapterExam(form: Map<String, String>): JsonObject {
        val chapter = chapter(form["chapterid"]) ?: return refuse("Chapter not found.")
        val questions = split(form["questionlist"])
        val answers = split(form["answerlist"])
        val exam = chapter["exam"].asJsonArray.map { it.asJsonObject }
        val rightAnswers = exam.associate { it["id"].asString to it["answer"].asString }
        val score = questions.zip(answers).count { (question, answer) -> rightAnswers[question] == answer }
        examList.add(
            ExamSubmission(form["userid"].orEmpty(), form["hardwareid"].orEmpty(), chapter["id"].asString, questions, answers, score)
        )
        return ok("Exam submitted. Your score is $score out of ${exam.size}.", emptyList<Any>())
    }

    private fun uploadHomework(parts: Map<String, Part>): JsonObject {
        fun field(name: String) = parts[name]?.let { String(it.bytes, Charsets.UTF_8) }.orEmpty()
        val file = parts["file"] ?: return refuse("No file was sent.")
        val chapter = chapter(field("chapterid")) ?: return refuse("Chapter not found.")
        uploadList.add(Upload(field("userid"), field("hardwareid"), chapter["id"].asString, file.fileName.orEmpty(), file.bytes))
        return ok("Homework uploaded", emptyList<Any>())
    }

    private fun checkPromoCode(form: Map<String, String>): JsonObject {
        val percent = promoPercent(form["promocode"].orEmpty()) ?: return refuse("Invalid promo code.")
        val price = packagePrice()
        val discount = price * percent / 100
        return ok("Promo code applied", listOf(json("package_info" to json(
            "discountamount" to discount,
            "orderamount" to price - discount,
            "discountpercent" to percent.toString(),
            "package_price" to price.toString()
        ))))
    }

    private fun createOrder(form: Map<String, String>): JsonObject {
        val promocode = form["promocode"].orEmpty()
        val percent = if (promocode.isEmpty()) 0 else promoPercent(promocode) ?: return refuse("Invalid promo code.")
        val amount = packagePrice() - packagePrice() * percent / 100
        val order = Order("order_${orderList.size + 1}", form["userid"].orEmpty(), form["hardwareid"].orEmpty(), promocode, amount)
        orderList.add(order)
        return ok("Order created", listOf(json("amount" to amount, "orderid" to order.orderid, "amount_paisa" to amount * 100)))
    }

    private fun completeOrder(form: Map<String, String>): JsonObject {
        val order = orderList.firstOrNull { it.orderid == form["orderid"] && owner(it.userid, it.hardwareid) == owner(form) }
            ?: return refuse("Order not found.")
        val paymentid = form["paymentid"].orEmpty()
        if (paymentid.isEmpty()) return refuse("No payment was made for this order.")
        order.paymentid = paymentid
        return ok("Order completed", messages("Payment received. Your course is now active."))
    }

    private inline fun paidOnly(form: Map<String, String>, answer: () -> JsonObject): JsonObject =
        if (isPaid(owner(form))) answer() else refuse("Please purchase the course to open its chapters.")

    /** Whose state a request touches: the user, or the device when logged out (userid "0"). */
    private fun owner(userid: String?, hardwareid: String?) = if (userid == "0") "device:$hardwareid" else "user:$userid"

    private fun owner(form: Map<String, String>) = owner(form["userid"], form["hardwareid"])

    private fun isPaid(owner: String) = orderList.any { it.paymentid != null && owner(it.userid, it.hardwareid) == owner }

    private fun list(name: String) = content[name].asJsonArray.map { it.asJsonObject }

    private fun chapter(id: String?) = list("chapters").firstOrNull { it["id"].asString == id }

    private fun packagePrice() = content["package"].asJsonObject["package_amount"].asString.toInt()

    private fun promoPercent(code: String) =
        list("promo_codes").firstOrNull { it["code"].asString.equals(code, ignoreCase = true) }?.get("percent")?.asInt

    private fun split(text: String?) = text.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    private fun JsonObject.only(vararg keys: String) = JsonObject().also { copy -> keys.forEach { copy.add(it, this[it]) } }

    private fun json(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    private fun messages(text: String) = listOf(json("message" to text))

    private fun ok(result: String, response: Any) = json("data" to json("status" to 200, "result" to result, "response" to response))

    private fun refuse(result: String) = json("data" to json("status" to 400, "result" to result))

    /** Strings of the data that start with '/' are paths on this server, answered as full URLs. */
    private fun withAddress(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { copy -> element.asJsonObject.entrySet().forEach { copy.add(it.key, withAddress(it.value)) } }
        element.isJsonArray -> JsonArray().also { copy -> element.asJsonArray.forEach { copy.add(withAddress(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("/") -> JsonPrimitive(address + element.asString)
        else -> element
    }

    private fun parseForm(body: ByteArray): Map<String, String> =
        String(body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    /** Reads multipart/form-data; ISO-8859-1 maps each byte to one char, so file bytes survive. */
    private fun parseMultipart(body: ByteArray, contentType: String): Map<String, Part> {
        val boundary = "--" + contentType.substringAfter("boundary=").substringBefore(';').trim('"')
        return String(body, Charsets.ISO_8859_1).split(boundary).drop(1).filter { it.startsWith("\r\n") }.associate { section ->
            val headers = section.substring(2).substringBefore("\r\n\r\n")
            val bytes = section.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            name to Part(Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1), bytes)
        }
    }

    /** A small PNG of one solid colour chosen by the path. */
    private fun placeholderPng(path: String): ByteArray {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, SIZE, SIZE, IntArray(SIZE * SIZE) { path.hashCode() and 0xFFFFFF }, 0, SIZE)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        private const val API_PATH = "/admin/api/"
        private const val SIZE = 64
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080)
    server.start()
    println(server.baseUrl)
    Thread.currentThread().join()
}

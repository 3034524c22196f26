/*
 * Lets a list of processors add headers and set body fields on outgoing requests before they are
 * sent. For each request not tagged with SkipUnifiedRequestProcessing, a RequestContext first
 * copies the body's form fields, or the top-level fields of its JSON object, into an attribute
 * map. Each processor then runs in list order against that one shared context. Finally build()
 * writes the attributes back into a new form or JSON body. Headers go straight to the request
 * builder, while body changes take effect only through build().
 */
package com.melrovan.core.network.internal.interceptor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.melrovan.core.network.SkipUnifiedRequestProcessing
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets

class UnifiedRequestInterceptor(
    private val processors: List<RequestProcessor>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 检查是否需要跳过处理
        if (request.tag(SkipUnifiedRequestProcessing::class.java) != null) {
            // Tagged requests skip every processor and are sent unchanged.
            return chain.proceed(request)
        }

        val builder = request.newBuilder()

        // 创建上下文
        val context = RequestContext(request, builder)

        // 执行所有处理器
        processors.forEach { processor ->
            processor.process(context)
        }

        // 构建请求
        val newRequest = context.build()
        // 执行请求
        return chain.proceed(newRequest)
    }

    /**
     * 请求上下文
     */
    class RequestContext(
        val originalRequest: Request,
        private val builder: Request.Builder
    ) {

        /**
         * Holds the body's fields keyed by name; attributes is a read-only view of this same map,
         * so it reflects later changes.
         */
        private val _attributes = HashMap<String, Any>()
        val attributes: Map<String, Any> = _attributes

        /**
         * Cleared when a JSON-typed or untyped body is not a JSON object, for example an array or
         * unparseable text, so build() never replaces such a body.
         */
        private var bodyMergeable = true

        init {
            // Runs at construction, so processors already see the original body's fields when they
            // start.
            reBodyToMap()
        }

        fun addHeader(name: String, value: String): RequestContext {
            // addHeader appends, so a header already on the request gets a second value rather
            // than being replaced.
            builder.addHeader(name, value)
            return this
        }

        fun setAttribute(key: String, value: Any): RequestContext {
            _attributes[key] = value
            return this
        }

        fun getAttribute(key: String): Any? = _attributes[key]

        fun removeIfHas(key: String) {
            // Values stored here are never null, so any key that is present gets removed.
            if(_attributes[key] != null) {
                _attributes.remove(key)
            }
        }

        fun isForm(): Boolean {
            return originalRequest.body is FormBody
        }

        fun isJsonBody(): Boolean {
            // With no body or no content type the string is "null", which does not match.
            return  originalRequest.body?.contentType()
                .toString().contains("json", true)
        }

        fun isContentTypeNull(): Boolean {
            return originalRequest.body?.contentType() == null
        }

        fun build(): Request {
            // With an empty map the body is left as it was, including when processors removed
            // every field.
            if (_attributes.isNotEmpty()) {
                originalRequest.body?.let {
                    if (it is FormBody) {
                        val newFormBody = reBuildFormBody(formBody = it)
                        // Form bodies are re-sent with the original method.
                        builder.method(originalRequest.method, newFormBody)
                    } else if((isContentTypeNull() || isJsonBody()) && bodyMergeable) {
                        // Bodies of other types, such as multipart, are never rewritten, even when
                        // attributes were set.
                        val newBody = reBuildInnerRequestBody(requestBody = it)
                        builder.method(originalRequest.method, newBody)
                    }
                }
            }
            return builder.build()
        }

        private fun reBuildFormBody(formBody: FormBody): FormBody {
            // Example: attributes {a=["1","2"], b=3} produce the fields a=1, a=2 and b=3.
            val builder = FormBody.Builder()
            // Fields follow HashMap iteration order, not the original order. Every value is sent
            // as its toString(), and each element of a list is sent as its own field.
            _attributes.forEach { (key, value) ->
                if (value is List<*>) value.forEach { v -> builder.add(key, v.toString()) } else builder.add(key, value.toString())
            }
            return builder.build()
        }

        private fun reBuildInnerRequestBody(requestBody: RequestBody): RequestBody {
            val jsonRep = JsonObject()
            // Strings become JSON strings, JsonElements from the original body are kept as they
            // were, and other values go through Gson, so 5 becomes a JSON number and a list
            // becomes an array.
            _attributes.forEach { (key, value) ->
                when(value) {
                    is String -> jsonRep.addProperty(key, value)
                    is JsonElement -> jsonRep.add(key, value)
                    else -> jsonRep.add(key, parseGson.toJsonTree(value))
                }
            }
            val newRequestStr = parseGson.toJson(jsonRep)
            // The original content type is kept; a body with none is sent as application/json;
            // charset=UTF-8.
            val mediaType = requestBody.contentType()
            return newRequestStr.toRequestBody(
                contentType = mediaType ?: "application/json; charset=UTF-8".toMediaType()
            )
        }

        private fun reBodyToMap() {
            originalRequest.body?.let {
                if (it is FormBody) {
                    for (i in 0 until it.size) {
                        val name = it.name(i)
                        val prev = _attributes[name]
                        // Repeated names collect into a list: a=1&a=2 gives a=["1","2"], while a
                        // field that appears once stays a plain string.
                        _attributes[name] = if (prev == null) it.value(i) else (prev as? List<*> ?: listOf(prev)) + it.value(i)
                    }
                } else if(isContentTypeNull() || isJsonBody()) {
                    // 直接复制Body，避免改变原始Body
                    val bufferCopy = Buffer()
                    it.writeTo(bufferCopy)
                    val mediaType = it.contentType()
                    val innerStr = bufferCopy.readString(mediaType?.charset() ?: StandardCharsets.UTF_8)
                    // An empty body leaves the map empty and still mergeable, so fields that
                    // processors set become a new JSON object body.
                    if (innerStr.isNotEmpty()) {
                        // A parse error gives null, which, like a root that is not an object,
                        // marks the body as not mergeable.
                        val jsonRepRoot = try { JsonParser.parseString(innerStr) } catch (e: JsonParseException) { null }
                        if (jsonRepRoot is JsonObject) {
                            jsonRepRoot.entrySet().forEach { entry ->
                                _attributes[entry.key] = entry.value
                            }
                        } else {
                            bodyMergeable = false
                        }
                    }
                }
            }
        }

    }

    /**
     * 请求预处理器
     */
    interface RequestProcessor: Processor {
        /**
         * Called once per request, in the interceptor's list order; every change is visible to the
         * processors that run later.
         */
        fun process(context: RequestContext)
    }

    companion object {
        /**
         * One Gson instance, shared by all contexts, converts attribute values that are not JSON
         * elements.
         */
        private val parseGson = Gson()
    }
}

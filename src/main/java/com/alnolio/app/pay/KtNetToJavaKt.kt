package com.alnolio.app.pay

/**
 * A URL-encoded, signed key=value&key=value order string for alipay.trade.app.pay. Its biz_content
 * JSON is percent-encoded.
 */
val s1 =
"alipay_sdk=alipay-sdk-java-4.40.49.ALL&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22out_trade_no%22%3A%22D202502073333001012%22%2C%22subject%22%3A%22ACME-%E5%AD%A6%E5%9B%AD%E9%87%87%E8%B4%AD%E5%8D%95%EF%BC%9AD202502073333001012%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=https%3A%2F%2Fweb-test.example%2Fali%2FaliPayNotify&sign=gZ8fhOXESlbLVDDxASe9sje1p%2FeUwz6U90lnguKjC3c%2BOk7cysQCsMSx4TvSYcY4C8XfiFKxTrPxeH4644SM9EIdtZiVI%2B8dEYQ0HC5nvClxUhXyXmNqJQpXc4J%2Fg9v53UUst4%2BYI%2BVkwzuGev0kF%2FumVNJtyQUWTen6SGzZrZjyn0Hd7chOlXWuwhZF%2FpRmloBFYBOycyf6X34MkVLdxK7oBEYiN77eYu%2BOTW%2F2t8C1NCAteP4d4PUlhxdf0JOamJKuuIJCeUW6YkDOK551sF85vixjpb8KhgH6B6Ek6DYHJyHhgmWdarS%2Br9SRDGpUhi9pQ%2B7yik%2Bud%2F5ia1jSpQ%3D%3D&sign_type=RSA2&timestamp=2025-02-07+17%3A45%3A24&version=1.0"

/**
 * The same fields, but with HTML entities and escaped JSON instead of URL encoding. Not every
 * separator here is a plain "&amp;", and no sign field is present.
 */
val s2 =
"alipay_sdk=alipay-sdk-java-4.40.49.ALL&amp;app_id=YOUR_ALIPAY_APP_ID&amp;biz_content={&quot;out_trade_no&quot;:&quot;D202502073333001022&quot;,&quot;subject&quot;:&quot;ACME-\u5b66\u56ed\u91c7\u8d2d\u5355\uff1aD202502073333001022&quot;,&quot;total_amount&quot;:&quot;0.01&quot;}&amp;charset=utf-8&amp;format=json&amp;method=alipay.trade.app.pay&amp;notify_url=https:\\/\\/web-test.example\\/ali\\/aliPayNotify&amp-sign_type=RSA2&amp-timestamp=2025-02-07 18:23:15&amp-version=1.0"

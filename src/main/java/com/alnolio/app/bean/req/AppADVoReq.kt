package com.alnolio.app.bean.req

/**
 * Request of the app advertisement endpoint; callers send it as built, with no fields set.
 */
class AppADVoReq

package com.alnolio.app.bean

/**
 * The app advertisement the advertisement endpoint answers; nothing reads its fields yet.
 */
class AppAdvertisementVO

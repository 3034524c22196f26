package com.alnolio.app.flutter

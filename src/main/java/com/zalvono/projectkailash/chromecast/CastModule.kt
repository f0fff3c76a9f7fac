package com.zalvono.projectkailash.chromecast

import dagger.Module

@Module
class CastModule

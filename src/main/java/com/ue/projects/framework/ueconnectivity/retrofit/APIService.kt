package com.ue.projects.framework.ueconnectivity.retrofit

/**
 * Retrofit service of the registration API that RetrofitManager's clients create; the app calls
 * none of its endpoints, so it declares none.
 */
interface APIService

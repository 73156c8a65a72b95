package live.dimo.iDimo.api.network

/**
 * Retrofit service of the country data, created over BaseApi's Retrofit. The country list
 * itself is read from the local table (CountryLoader).
 */
interface CountryApi

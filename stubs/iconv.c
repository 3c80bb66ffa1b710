/* Stand-in for libiconv: an empty library, so that System.loadLibrary("iconv") loads on the JVM. */

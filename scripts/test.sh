#!/bin/sh
# Installs what the build needs that Maven does not bring (Debian's aapt and the framework apk that aapt links
# against), then builds and runs the tests.
set -e
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"

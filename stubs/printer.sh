#!/usr/bin/env bash
# Printer stand-in: CUPS with a cups-pdf queue as the default destination.
# Every print job lands as a PDF in $HOME/PDF of the user that printed it.
set -e
paquetes="cups cups-bsd printer-driver-cups-pdf fonts-dejavu-core"
instalados=$(dpkg-query -W -f='${Status}\n' $paquetes 2>/dev/null | grep -c '^install ok installed$' || true)
if [ "$instalados" != 4 ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q $paquetes
fi
pgrep -x cupsd >/dev/null || cupsd
for i in $(seq 30); do lpstat -r 2>/dev/null | grep -q 'is running' && break; sleep 1; done
lpadmin -p PDF -v cups-pdf:/ -E -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
lpstat -d

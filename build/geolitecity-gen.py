#!/usr/bin/env python3
"""Writes src/main/assets/GeoLiteCity.dat: a tiny database in the legacy GeoIP City (rev 1) format.

Layout as the reader expects it: a binary tree of nodes (two 3-byte little-endian pointers each, bit 0
left, bit 1 right, from the top bit of the address down); a pointer >= the node count (the segment)
ends the search, and pointer - segment is the offset of a city record in the data that follows the tree
(offset 0 = not found). A record: country index, region, city and postal code (NUL-terminated),
latitude and longitude as 3-byte little-endian (degrees + 180) * 10000. The file ends with
FF FF FF, the database type (2 = City rev 1) and the segment as 3 bytes.
"""
import os, struct, sys

KR = 119  # index of "KR" in the reader's country table
ENTRIES = [  # (network, prefix length, country, region, city, postal, latitude, longitude)
    ("127.0.0.0", 8, KR, "11", "Seoul", "", 37.5665, 126.9780),      # loopback: the test servers
    ("203.0.113.0", 24, KR, "19", "Daejeon", "", 36.3504, 127.3845), # the app's default server address
]

def ip(s):
    return struct.unpack(">I", bytes(int(p) for p in s.split(".")))[0]

def angle(d):
    v = int(round((d + 180.0) * 10000))
    return bytes((v & 0xFF, (v >> 8) & 0xFF, (v >> 16) & 0xFF))

data = bytearray(b"\0")  # offset 0 stands for "not found"
nodes = [[None, None]]    # children: None (not found), ("n", index) or ("r", data offset)
for net, plen, cc, region, city, postal, lat, lng in ENTRIES:
    off = len(data)
    data += bytes((cc,)) + b"".join(x.encode("latin-1") + b"\0" for x in (region, city, postal)) + angle(lat) + angle(lng)
    n, a = 0, ip(net)
    for depth in range(plen):
        bit = (a >> (31 - depth)) & 1
        if depth == plen - 1:
            nodes[n][bit] = ("r", off)
        else:
            if nodes[n][bit] is None:
                nodes.append([None, None])
                nodes[n][bit] = ("n", len(nodes) - 1)
            n = nodes[n][bit][1]

seg = len(nodes)
def ptr(c):
    v = seg if c is None else (c[1] if c[0] == "n" else seg + c[1])
    return bytes((v & 0xFF, (v >> 8) & 0xFF, (v >> 16) & 0xFF))

out = bytearray()
for l, r in nodes:
    out += ptr(l) + ptr(r)
out += data + b"\xff\xff\xff" + bytes((2,)) + bytes((seg & 0xFF, (seg >> 8) & 0xFF, (seg >> 16) & 0xFF))
path = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "src/main/assets/GeoLiteCity.dat")
open(path, "wb").write(out)
print(path, len(out), "bytes,", seg, "nodes")

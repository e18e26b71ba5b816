#!/bin/bash
# Generates the protobuf-nano classes (VCProto) from src/main/proto with protoc 3.5.1, which the
# pom copies to target/protoc for this machine. Called by the pom with the build directory.
set -e
target="$1"
out="$target/generated-sources/proto"
protoc="$target/protoc/protoc.exe"
chmod +x "$protoc"
rm -rf "$out" && mkdir -p "$out"
"$protoc" --proto_path=src/main/proto --javanano_out=parcelable_messages=true:"$out" src/main/proto/*.proto
